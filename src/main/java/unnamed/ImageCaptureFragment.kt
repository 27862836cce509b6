/*
 * Camera screen built on the OCR camera fragment. It asks for camera permission and registers an
 * activity-result launcher whose result goes to a permission callback. After the base view setup,
 * it applies a bill-actions callback to the view binding.
 */
package unnamed

import android.Manifest
import android.net.Uri
import java.io.File

class ImageCaptureFragment : OcrCameraFragment() {

    val frontImageUri: Uri by ExtraValueProperty(21, Uri::class.java)

    companion object {
        val defaults = DefaultValues(17)
    }

    val requiredPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * Registered in a property initializer, so it happens while the fragment is created, before it
     * starts.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContractImpl(1),
        OcrPermissionCallback(this, 0)
    )

    val image: File by ExtraValueProperty(21, File::class.java)
    val imageUri: Uri by ExtraValueProperty(21, Uri::class.java)

    override fun setupViews() {
        // Base setup runs first, before the bill-actions callback uses the binding.
        super.setupViews()
        val callback: BillActionsCallback = BillActionsCallback(15, this)
        callback.invoke(binding)
    }

}
