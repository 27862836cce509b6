/*
 * Runs ImageTask on both URIs on the IO dispatcher, then notifies the host and returns the images
 * through the activity.
 */
package unnamed

import android.net.Uri
import ir.elrira.ocr_sdk.ui.activity.OcrActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageProcessingTask(
    private val host: ScanScreen,
    private val activity: OcrActivity,
    private val images: ArrayList<Any?>,
    private val frontUri: Uri,
    private val backUri: Uri,
) {
    suspend fun process() {
        try {
            withContext(Dispatchers.IO) {
                ImageTask(frontUri, backUri, activity).invoke(this)
            }

            host.onProcessingDone()
            activity.returnResult(images)
        } finally {
            // Reset in finally, so a throwing or cancelled task still clears the flag.
            host.isProcessing = false
        }
    }
}
