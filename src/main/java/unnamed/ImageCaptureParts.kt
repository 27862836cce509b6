package unnamed

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The capture screen's defaults holder (kind 17); it carries nothing the screen reads. */
class DefaultValues(val kind: Int)

/** Kind 21: the captured image's file in the cache folder, handed out as a File or as its Uri. */
class ExtraValueProperty<T>(private val kind: Int, private val type: Class<T>) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val file = File(thisRef.requireContext().cacheDir, "ocr_capture_$kind.jpg")
        return type.cast(if (type == Uri::class.java) Uri.fromFile(file) else file)
    }
}

/** Kind 15: the capture screen's front-card view asks for the camera permission when it is missing. */
class BillActionsCallback(private val kind: Int, private val fragment: ImageCaptureFragment) : (OcrFragmentCameraxBinding?) -> Unit {
    override fun invoke(binding: OcrFragmentCameraxBinding?) {
        binding?.captureA?.root?.setOnClickListener {
            val missing = fragment.requiredPermissions.filter {
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) != 0
            }
            if (missing.isNotEmpty()) fragment.cameraLauncher.launch(fragment.requiredPermissions)
        }
    }
}
