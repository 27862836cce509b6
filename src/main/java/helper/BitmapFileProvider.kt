package helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Hands a picture to other apps: it is written as a PNG into the app's cache and shared through the app's file provider. */
object BitmapFileProvider {
    fun getUri(bitmap: Bitmap, context: Context, fileName: String): Uri {
        val file = File(context.cacheDir, fileName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
