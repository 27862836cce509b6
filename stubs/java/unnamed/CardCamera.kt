package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Stand-in for the device's camera. The scan screen's pictures come from a camera, and
 * Robolectric, the device here, gives CameraX none; this hands over the picture file set in
 * [picture] as the photo taken, copied into the app's cache as a camera would write it. With none
 * set, no picture is taken.
 */
object CardCamera {
    @JvmField
    var picture: File? = null

    fun takePicture(context: Context, side: String): Uri? {
        val source = picture ?: return null
        return Uri.fromFile(source.copyTo(File(context.cacheDir, "ocr_$side.jpg"), overwrite = true))
    }
}
