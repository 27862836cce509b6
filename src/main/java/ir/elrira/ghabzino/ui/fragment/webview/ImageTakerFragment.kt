package ir.elrira.ghabzino.ui.fragment.webview

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.ButtonBindings
import unnamed.CameraProviderFutures
import unnamed.ConfigBundle
import unnamed.ContextHelper
import unnamed.FragmentImageTakerBinding
import unnamed.ImageCaptureError
import unnamed.ImageCaptureUseCase
import unnamed.ImageSavedCallback
import unnamed.LensSelector
import unnamed.OutputConfigValidator
import unnamed.PermissionRequestContract
import unnamed.PhotoOutputOptions
import unnamed.PreviewUseCase
import unnamed.PreviewUseCaseConfig
import unnamed.SavedImageResult
import unnamed.StyledText
import unnamed.Threads
import unnamed.TraceLabels
import unnamed.UseCaseBuilder

/**
 * Captures one photo into MediaStore and hands its uri to uriCallback. Leaving by back hands back
 * null.
 */
class ImageTakerFragment(
    private val uriCallback: (Uri?) -> Unit
) : BaseFragment<FragmentImageTakerBinding>() {
    companion object {
        private val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA
        ).apply {
            // Up to API 28, writing into shared Pictures through MediaStore needs storage write
            // permission. Later versions use RELATIVE_PATH instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    private var imageCapture: ImageCaptureUseCase? = null

    private lateinit var cameraExecutor: ExecutorService

    override val showToolbar: Boolean
        get() = false

    override fun onBackPressed(): Boolean {
        // The button reads "تایید" only after onImageSaved has run. Back at that point discards
        // the shot and reopens a fresh taker with the same callback, so uriCallback is not called.
        if (binding.actionButton.button.text.toString() == "تایید") {
            pop()
            start(ImageTakerFragment(uriCallback), null)
            return true
        }
        // Leaving before a photo is confirmed, so the caller receives null.
        uriCallback.invoke(null)
        return super.onBackPressed()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageTakerBinding get() {
        return FragmentImageTakerBinding::inflate
    }

    override fun onCreate() {
        super.onCreate()
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestPermissions()
        }
        ButtonBindings.setup(binding.actionButton, "گرفتن عکس", { view ->
            view.isEnabled = false
            takePhoto()
            binding.previewView.visibility = View.INVISIBLE
        }, 2)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private val activityResultLauncher =
        registerForActivityResult(
            PermissionRequestContract(1)
        ) { permissions ->
            var permissionGranted = true

            // Only entries for REQUIRED_PERMISSIONS count. A single denial shows the sheet, whose
            // positive button asks again and whose negative button leaves.
            permissions.entries.forEach {
                if (it.key in REQUIRED_PERMISSIONS && !it.value)
                    permissionGranted = false
            }
            if (!permissionGranted) {
                InfoBottomSheet(
                    mainActivity,
                    title = "مجوز دسترسی",
                    msg = StyledText("لطفا برای استفاده از برنامه مجوز دسترسی را تایید نمایید."),
                    positiveBtnTxt = "تایید مجوز", positiveCallback = {
                        requestPermissions()
                    }, negativeBtnTxt = "انصراف", negativeCallback = {
                        pop()
                    }).show()
            } else {
                startCamera()
            }
        }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextHelper.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        activityResultLauncher.launch(REQUIRED_PERMISSIONS)
    }

    private fun startCamera() {
        val cameraProviderFuture = CameraProviderFutures.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val previewBuilder = UseCaseBuilder(2)
            val previewConfig = PreviewUseCaseConfig(ConfigBundle.from(previewBuilder.mutableConfig))
            OutputConfigValidator.validate(previewConfig)
            val preview = PreviewUseCase(previewConfig)
            preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // takePhoto returns silently while this is still null, before the provider has
            // delivered.
            imageCapture = UseCaseBuilder(1).build()

            val cameraSelector = LensSelector.defaultLens

            try {
                // Clears earlier bindings so that a repeated startCamera, for example after a late
                // permission grant, binds this pair of use cases again.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
            }
        }, ContextHelper.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The name includes milliseconds, so two shots in the same second still get distinct
        // names.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The RELATIVE_PATH column exists only from API 29. Older versions store the image at
            // the collection's default location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Ghabzino")
            }
        }

        val contentResolver = requireContext().contentResolver
        val collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        imageCapture.takePicture(
            PhotoOutputOptions(contentResolver, contentValues),
            ContextHelper.getMainExecutor(requireContext()), object : ImageSavedCallback {
                override fun onError(exc: ImageCaptureError) {
                }

                override fun onImageSaved(output: SavedImageResult) {
                    this@ImageTakerFragment.onImageSaved(output)
                }
            }
        )
    }

    fun onImageSaved(output: SavedImageResult) {
        // The provider already resolved in startCamera, so get() does not wait here.
        val cameraProvider = CameraProviderFutures.getInstance(requireContext()).get()
        // Release the camera once the photo has been stored
        if (cameraProvider != null) {
            Trace.beginSection(TraceLabels.truncated("CX:unbindAll"))
            try {
                // Unbinding must run on the main thread. The save callback is posted to the main
                // executor.
                Threads.checkMainThread()
                cameraProvider.setOperatingMode(0)
                cameraProvider.cameraRepository.unbindAll()
            } finally {
                Trace.endSection()
            }
        }
        binding.capturedImage.setImageURI(output.savedUri)
        binding.actionButton.button.isEnabled = true
        // The button now confirms. It pops before handing the saved uri to the caller.
        // onBackPressed depends on this exact text.
        ButtonBindings.setup(binding.actionButton, "تایید", { _ ->
            pop()
            uriCallback.invoke(output.savedUri)
        }, 2)
    }
}
