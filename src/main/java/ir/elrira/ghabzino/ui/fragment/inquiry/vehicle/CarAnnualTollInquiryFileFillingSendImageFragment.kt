package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.networking.callCarAnnualTollBillFileRegistration
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BillProductCatalog
import unnamed.CarFileRegistrationRequest
import unnamed.ExtraView
import unnamed.ExtraViewAction
import unnamed.PasswordInputBinding
import unnamed.AnalyticsEventReporter
import unnamed.Product
import unnamed.StringIds
import unnamed.fetchAppConfig

class CarAnnualTollInquiryFileFillingSendImageFragment : BaseInputFragment(), AnalyticsEvents.CarAnnualTollInquiryEvents {
    // Abstract properties
    override var shouldTriggerChooseEvent: Boolean = false

    // Properties
    var fee: Long? = null
    var mobileNumber: String = ""
    var base64Image: String = ""
    var userPhoneNumber: String? = null
    /**
     * Defaults used until the app config callback in onCreate replaces them. A null minimum stays
     * null until then.
     */
    var maxBase64Mb: Double = 5.5
    var minBase64Mb: Double? = null

    // Camera and gallery variables
    private var cameraImageUri: Uri? = null
    private var tempImageFile: File? = null

    // Activity result launchers
    /** Launcher for requesting camera permission. */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) launchCamera()
    }

    /** Launcher for requesting storage permission. */
    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) launchGallery()
    }
    val TAG = "SendImage"

    /**
     * TakePicture only reports success or failure, so the photo is read back from tempImageFile,
     * which launchCamera set just before launching. If the capture fails or is cancelled, nothing
     * runs and the temp file is left in cacheDir.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Image URI is already set before launching camera
            tempImageFile?.let { imageFile ->
                lifecycleScope.launch {
                    processImageFile(imageFile)
                }
            }
        }
    }

    /** Launcher for gallery intent. */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // The stream is closed right after decoding, and the image is decoded at full
            // resolution.
            val imageStream = mainActivity.contentResolver.openInputStream(uri)
            val selectedImage = BitmapFactory.decodeStream(imageStream)
            imageStream?.close()

            // Show the picked image as a preview
            processBitmap(selectedImage)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Read the image size limits from the cached app config
        fetchAppConfig(cacheServer2.apiServer) { appConfig ->
            maxBase64Mb = appConfig.ImageCompressionMaxSize
            minBase64Mb = appConfig.ImageCompressionMinSize
        }
    }

    // Override Abstract Properties
    override val helpIconVisibility = false
    override val cartIconVisibility = false
    override val product: Product
        get() = BillProductCatalog.getProduct(
            "CAR_ANNUAL_TOLL_FILE_FILLING_SEND_IMAGE", mainActivity
        )
    override val shouldInitInquiryHistory = false
    override val extraView: ExtraView
        get() {
            return ExtraView(
                ExtraView.ExtraViewType.ChooseImage,
                ExtraViewAction {
                    checkCameraPermissionAndLaunch()
                    // Reported on every tap, even if the permission is then denied or no photo is
                    // taken.
                    reportConfirmBargeSabzEvent("camera")
                })
        }

    override val customDescription: String?
        get() {
            // U+202A (left-to-right embedding) and U+202C (pop directional formatting) keep the
            // phone number's digits in order inside right-to-left text. A null userPhoneNumber is
            // inserted as the text "null".
            val description = getString(
                StringIds.car_annual_toll_otp_sent_to_phone_number,
                "\u202A$userPhoneNumber\u202C"
            )

            return description
        }

    /**
     * Opens the system camera to capture a photo.
     * If the camera permission is not yet granted, requests it first and
     * launches the camera on success via [requestCameraPermissionLauncher].
     */
    private fun checkCameraPermissionAndLaunch() {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            mainActivity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // On grant, requestCameraPermissionLauncher calls launchCamera. On denial, nothing
        // happens.
        if (!hasCameraPermission) {
            // Request permission first
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // Permission granted, open camera
        launchCamera()
    }

    /**
     * Creates a temporary image file in the app's cache directory.
     */
    private fun createTempImageFile(): File {
        // createTempFile puts random characters between the prefix and ".jpg", so two captures in
        // the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_${timeStamp}_"

        return File.createTempFile(
            imageFileName, ".jpg", mainActivity.cacheDir
        )
    }

    /**
     * Creates a temporary file and launches the camera to capture an image.
     */
    private fun launchCamera() {
        tempImageFile = createTempImageFile()
        // getUriForFile throws IllegalArgumentException unless a FileProvider is registered under
        // this authority and its paths include cacheDir. The camera app writes the photo through
        // this content URI.
        tempImageFile?.let { file ->
            val uri = FileProvider.getUriForFile(
                mainActivity, "${mainActivity.applicationContext.packageName}.ghabzinofileprovider", file
            )
            cameraImageUri = uri

            cameraLauncher.launch(uri)
        }
    }

    /**
     * Processes the captured image file:
     * - Decodes the bitmap and shows the preview
     * - Deletes the temp file
     */
    private suspend fun processImageFile(imageFile: File) {
        // A missing file means no preview, and the inquiry button is left as it was.
        if (!imageFile.exists()) {
            return
        }

        // Decode bitmap for the preview
        val bitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
        // decodeFile returns null for data it cannot decode. In that case there is no preview and
        // the button is not enabled, but the file is still deleted.
        bitmap?.let {
            processBitmap(it)
        }

        // Clean up: delete temp file
        try {
            // delete() returns false rather than throwing when it fails, so the catch only covers
            // exceptions such as SecurityException.
            imageFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchGallery() {
        galleryLauncher.launch("image/*")
    }

    /**
     * Shows the given bitmap as a preview, keeps it as the JPEG in Base64 that the registration
     * sends, and enables the inquiry button.
     *
     * @param bitmap The chosen image.
     */
    fun processBitmap(bitmap: Bitmap) {
        var quality = 80
        do {
            base64Image = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                .let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }
            quality -= 10
        } while (base64Image.length > maxBase64Mb * 1024 * 1024 && quality > 0)
        try {
            showBitmapPreview(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the preview fails, so a picked image always enables the button.
        handleInquiryBtnEnable(true)
    }

    /**
     * Shows bitmap preview in the layout
     */
    private fun showBitmapPreview(bitmap: Bitmap) {
        mainContentViewBinding.extraViewFl.apply {
            // The preview layout is the container's first child, if present: the image component
            // that BaseInputFragment adds for ChooseImage
            val previewView = if (childCount > 0) {
                getChildAt(0)
            } else {
                null
            }

            // With an empty container, no preview is shown, but the caller still enables the
            // button.
            if (previewView != null) {
                val previewBinding = PasswordInputBinding.bind(previewView)

                // Set the bitmap to AppCompatImageView
                val imageView = previewBinding.imageIv
                // Scale down the bitmap for preview to avoid memory issues
                val previewWidth = 100
                // Both sides are fixed, so the aspect ratio is not kept. For example, a 4000x3000
                // photo is squeezed into a 100x100 square.
                val previewHeight = 100
                // If scaling throws, the full-size bitmap is shown instead.
                try {
                    imageView.setImageBitmap(
                        Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true)
                    )
                } catch (e: Exception) {
                    // Fallback: compress a scaled copy in memory and show the original bitmap
                    Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true).compress(
                        Bitmap.CompressFormat.JPEG, 50, ByteArrayOutputStream()
                    )

                    imageView.setImageBitmap(bitmap)
                }

                // Show the preview container
                previewBinding.root.visibility = View.VISIBLE
            }
        }
    }

    override fun reportConfirmBargeSabzEvent(cameraType: String) {
        AnalyticsEventReporter.reportConfirmBargesabz(
            this, cameraType
        )
    }

    override fun reportFileRegisterSuccessEvent(
        fee: Long?, description: String?, inquiryRequestId: Long?
    ) {
        AnalyticsEventReporter.reportCarAnnualTollFinalizedSuccess(
            this, fee, description, inquiryRequestId
        )
    }

    override fun reportGetMofasaHesabEvent(eventName: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportGetAbbreviation(eventName)
    }

    override fun reportGetMofasaHesabFailEvent(
        eventName: ProductEventNameAbbreviation,
        fee: Long?,
        errorCode: String?,
        errorMessage: String?
    ) {
        AnalyticsEventReporter.reportGetFail(eventName, fee, errorMessage, errorCode)
    }

    override fun reportGetMofasaHesabSuccessEvent(
        eventName: ProductEventNameAbbreviation, totalCalculatedFees: Long?
    ) {
        AnalyticsEventReporter.reportGetSuccess(eventName, totalCalculatedFees)
    }

    override fun reportFileRegisterFailEvent(
        fee: Long?, failureMessage: String?, failureCode: String?, inquiryRequestId: Long?
    ) {
        AnalyticsEventReporter.reportCarAnnualTollFinalizedFail(
            this, fee, failureMessage, failureCode, inquiryRequestId
        )
    }

    override fun reportStartRegisterEvent(inquiryRequestId: Long?) {
        AnalyticsEventReporter.reportCarAnnualTollStart(this, inquiryRequestId)
    }

    override val productEventNameAbbreviation: ProductEventNameAbbreviation
        get() = product.eventNameAbbreviation

    override fun onInquiryButtonClicked(inputValues: List<String>) {
        // The inputValues list is ignored. Only base64Image and mobileNumber go into the request.
        sendToServer(base64Image)
    }

    override fun onExtraDescriptionClicked() {
        // Tapping the extra description returns to the previous screen.
        pop()
    }

    override fun reportConfirmTaxGroupEvent() {
        AnalyticsEventReporter.reportConfirmTaxGroup(this)
    }

    /**
     * Sends the image to the server and opens the result page on success.
     * @param base64Image Base64 encoded image.
     */
    private fun sendToServer(base64Image: String) {
        val requestParam = CarFileRegistrationRequest(
            base64Image,
            false,
            mobileNumber
        )

        ghabzinoApiServer1.callCarAnnualTollBillFileRegistration(requestParam) { callbacks ->
            callbacks.onSuccess = { output ->
                if (output != null) {
                    // inquiryHistoryItem may be absent, in which case the event is reported with a
                    // null ID.
                    val inquiryRequestId = inquiryHistoryItem?.ID
                    reportFileRegisterSuccessEvent(fee, output.description, inquiryRequestId)
                    val resultFragment = CarAnnualTollInquiryFileFillingResultFragment()
                    resultFragment.description = output.description
                    start(resultFragment, null)
                }
            }
            // A failure is only reported, and the user stays on this screen.
            callbacks.onFailure = { failure ->
                val inquiryRequestId = inquiryHistoryItem?.ID
                reportFileRegisterFailEvent(
                    fee, failure.failureMessage, failure.failureCode, inquiryRequestId
                )
            }
        }
    }
}
