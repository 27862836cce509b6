package unnamed

// The gallery sheet's image download and the result screens' alert sheet.

/** Downloads the vehicle image and stores it in the device's gallery. */
suspend fun ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet.fetchImage() {
    val bitmap = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            java.net.URL(vehicleImageUrl).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } ?: return
    android.provider.MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "vehicle", null)
}

/** A sheet with the title and the message. */
fun ir.elrira.ghabzino.ui.base.BaseActivity<*>.showDialogAlert(title: String, message: String) =
    ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet(this, title, message).show()
