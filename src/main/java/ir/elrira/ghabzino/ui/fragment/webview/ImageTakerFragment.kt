/*
 * Shows a back-camera preview, saves one JPEG into the shared MediaStore image collection,
 * displays it, and passes the saved Uri to the constructor's uriCallback once the user confirms.
 * onCreate either starts the camera or asks for permissions; the launcher's result then starts the
 * camera or shows a retry sheet. startCamera fills imageCapture, which the capture button needs
 * before it does anything. takePhoto saves asynchronously, and its success path calls
 * onImageSaved. onImageSaved releases the camera, shows the image and relabels the button. Backing
 * out before confirming hands null to uriCallback.
 */
package ir.elrira.ghabzino.ui.fragment.webview

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import unnamed.FragmentImageTakerBinding
import unnamed.SpanText
import unnamed.setupButton

class ImageTakerFragment(
    private val uriCallback: (Uri?) -> Unit
) : BaseFragment<FragmentImageTakerBinding>() {
    companion object {
        /**
         * CAMERA is always required. WRITE_EXTERNAL_STORAGE is added only on API 28 and below,
         * where writing into the shared media collection still needs it. The list is built once
         * and frozen into an array, because both the launcher and allPermissionsGranted need an
         * array.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    /**
     * Stays null until startCamera's listener builds it, so takePhoto and the capture button do
     * nothing before the camera is ready.
     */
    private var imageCapture: ImageCapture? = null

    private lateinit var cameraExecutor: ExecutorService

    override val showToolbar: Boolean
        get() = false

    override fun onBackPressed(): Boolean {
        // The label is compared with the one onImageSaved sets, so this branch runs only after a
        // photo was saved. The fragment then replaces itself with a fresh instance that shares the
        // callback, which gives a retake, and returns true to consume the back press.
        if (binding.actionButton.button.text.toString() == "تایید") {
            pop()
            start(ImageTakerFragment(uriCallback), null)
            return true
        }
        // Before any save, backing out reports null so the caller learns that no image was taken.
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
        // The button is disabled so a second capture cannot start while one is saving. onError
        // enables it again and shows the preview.
        binding.actionButton.setupButton("گرفتن عکس") { view ->
            if (imageCapture == null) return@setupButton
            view.isEnabled = false
            takePhoto()
            binding.previewView.visibility = View.INVISIBLE
        }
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
        // Only delegates, because the camera permission result arrives through
        // activityResultLauncher instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var permissionGranted = true

            permissions.entries.forEach {
                // Entries outside REQUIRED_PERMISSIONS are ignored. For example, a map of
                // {CAMERA=true} counts as granted on API 29, where the write permission is never
                // requested.
                if (it.key in REQUIRED_PERMISSIONS && !it.value)
                    permissionGranted = false
            }
            if (!permissionGranted) {
                // Confirming re-launches the same request, so a user can loop until they grant.
                // Cancelling pops the fragment.
                InfoBottomSheet(
                    mainActivity,
                    title = "مجوز دسترسی",
                    description = SpanText("لطفا برای استفاده از برنامه مجوز دسترسی را تایید نمایید."),
                    filledBtnText = "تایید مجوز", onFilledBtnClicked = {
                        requestPermissions()
                    }, outlinedBtnText = "انصراف", onOutlinedBtnClicked = {
                        pop()
                    }).show()
            } else {
                startCamera()
            }
        }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        activityResultLauncher.launch(REQUIRED_PERMISSIONS)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider future finishes asynchronously. Its listener runs on the main executor, so
        // binding and touching binding.previewView happen on the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            imageCapture = ImageCapture.Builder().build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Earlier use cases are cleared first so a repeated startCamera call does not
                // stack bindings. The camera then follows this fragment's lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
                Log.e("ImageTakerFragment", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The timestamp pattern goes down to milliseconds to keep names distinct. Locale.US keeps
        // the digits unlocalized.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29. On older versions the row takes the
            // collection's default location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Ghabzino")
            }
        }

        val contentResolver = requireContext().contentResolver
        val collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // CameraX inserts a row with contentValues and writes the JPEG to it. Both callbacks run
        // on the main executor, so they can update views directly.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(contentResolver, collectionUri, contentValues).build(),
            ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("ImageTakerFragment", "Photo capture failed", exc)
                    binding.actionButton.button.isEnabled = true
                    binding.previewView.visibility = View.VISIBLE
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    this@ImageTakerFragment.onImageSaved(output)
                }
            }
        )
    }

    fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).get()
        // Release the camera once the photo has been stored
        // Unbinding must run on the main thread. The save callback is posted to the main
        // executor.
        cameraProvider?.unbindAll()
        binding.capturedImage.setImageURI(output.savedUri)
        binding.actionButton.button.isEnabled = true
        // setupButton replaces the capture handler. From now on, tapping pops this fragment and
        // hands the stored Uri to the caller.
        binding.actionButton.setupButton("تایید") { _ ->
            pop()
            uriCallback.invoke(output.savedUri)
        }
    }
}
