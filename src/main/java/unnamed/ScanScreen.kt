package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ir.elrira.ocr_sdk.data.model.EncodeImageListenerWithMetrics
import ir.elrira.ocr_sdk.data.model.EncodeMetrics
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The OCR SDK's scan screen, opened by OcrActivity for CAPTURE_AND_UPLOAD. Tapping the front
 * (captureA) and the back (captureB) takes the card's pictures; the send button uploads them as
 * base64 with the card type and asks the server for what it read, and the fields read go back
 * through OcrActivity.returnResult. Each picture is encoded (encodeOnActivity) to fit the config's
 * compression size (1 MB when it gives none), this screen hearing of it as the encoder's listener.
 * The view model's state drives the screen through OcrStateHandler while the screen is started.
 * Its arguments are the card type text and the image Uri: null for two sides, empty for a single
 * photo, which then stands for the back.
 */
class ScanScreen : OcrCameraFragment(), EncodeImageListenerWithMetrics {
    @JvmField
    val cardTypeArg = Argument()
    @JvmField
    val imageUriArg = Argument()

    val cardType: String get() = requireArguments().getString("cardType").orEmpty()
    val imageUri: Uri? get() = arguments?.let { BundleCompat.getParcelable(it, "imageUri", Uri::class.java) }

    /** True from the send until the pictures are processed or the state resets. */
    var isProcessing = false
    @JvmField
    var loadingHidden = false
    /** Set once a successful result is handed on, so that a repeated one is ignored. */
    @JvmField
    var finalAd = false

    val viewModel: CardOcrViewModel by lazy { ViewModelProvider(this)[CardOcrViewModel::class.java] }

    var frontUri: Uri? = null
        set(value) {
            field = value
            binding?.captureA?.image?.setImageBitmap(shown(value))
        }
    var backUri: Uri? = null
        get() = field ?: imageUri
        set(value) {
            field = value
            binding?.captureB?.image?.setImageBitmap(shown(value))
        }

    private fun shown(picture: Uri?): Bitmap? =
        picture?.let { requireContext().contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } }

    /** The server's message, shown to the user as it comes. */
    var message: String? = null
        set(value) {
            field = value
            value?.let { showToast(this, it) }
        }

    override fun setupViews() {
        super.setupViews()
        with(getBinding) {
            captureA.image.setOnClickListener { CardCamera.takePicture(requireContext(), "front")?.let { frontUri = it } }
            captureB.image.setOnClickListener { CardCamera.takePicture(requireContext(), "back")?.let { backUri = it } }
            // A single photo has no back to take.
            if (imageUri != null) {
                captureB.root.visibility = View.GONE
                tvDescB.visibility = View.GONE
            }
            btnSendImages.setOnClickListener { send() }
        }
        viewLifecycleOwner.lifecycleScope.launch { LifecycleLaunchCoroutine(1, this@ScanScreen)() }
    }

    private fun send() {
        val front = frontUri
        val back = backUri
        if (front == null || back == null) {
            showToast(this, getString(OcrErrorCodes.ocr_encode_no_image))
            return
        }
        if (isProcessing) return
        isProcessing = true
        getBinding.btnSendImages.isEnabled = false
        encoded.clear()
        val pictures = listOf(front, back).filter { !it.path.isNullOrEmpty() }
        val config = getOcrActivity().ocrConfig
        viewLifecycleOwner.lifecycleScope.launch {
            for (picture in pictures) {
                withContext(Dispatchers.IO) {
                    encodeOnActivity(getOcrActivity(), this@ScanScreen, picture, config.imageCompressionMaxSize ?: 1.0, config.imageCompressionMinSize)
                }
            }
            // A picture that could not be encoded has been told of and is missing here.
            if (encoded.size == pictures.size) viewModel.upload(ArrayList(encoded), cardType)
        }
    }

    /** The pictures encoded for the upload, as base64. */
    private val encoded = mutableListOf<String>()

    override fun onSuccess(base64: String) {
        encoded.add(base64)
    }

    override fun onSuccess(base64: String, metrics: EncodeMetrics) = onSuccess(base64)

    override fun onFailed(message: String, throwable: Throwable?) {
        this.message = message
        resetState()
    }

    override fun onProgress(percent: Int, message: String) {}

    fun showLoading(description: String) {
        getOcrActivity().loadingDialog?.show()
    }

    /** The loading is over: its dialog closes. */
    fun onAdShown() {
        getOcrActivity().loadingDialog?.dismiss()
    }

    fun onProcessingDone() = onAdShown()

    fun resetState() {
        isProcessing = false
        binding?.btnSendImages?.isEnabled = true
    }

    fun launchProcessing(task: ImageProcessingTask) {
        viewLifecycleOwner.lifecycleScope.launch { task.process() }
    }

    /** A fragment argument stored in the arguments bundle under the property's name. */
    class Argument {
        fun setValue(fragment: Fragment, property: KProperty<*>, value: Any) = setNullableValue(fragment, property, value)

        fun setNullableValue(fragment: Fragment, property: KProperty<*>, value: Any?) {
            val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            if (value is Parcelable || value == null) {
                arguments.putParcelable(property.name, value as Parcelable?)
            } else {
                arguments.putString(property.name, value.toString())
            }
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> =
            arrayOf(ScanScreen::cardType, ScanScreen::isProcessing, ScanScreen::imageUri)
    }
}
