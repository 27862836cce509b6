package unnamed

import android.content.Context
import android.net.Uri
import ir.elrira.ocr_sdk.data.model.EncodeImageListenerWithMetrics
import ir.elrira.ocr_sdk.ui.activity.OcrActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Encodes the image at [imageUri] and hands the result to an [EncodeStep].
 * Failures are reported on the main dispatcher with a message resource,
 * its format arguments and the cause; cancellation is rethrown.
 */
internal suspend fun encodeOnCallback(
    context: Context,
    owner: EncodeImageListenerWithMetrics,
    imageUri: Uri,
    imageQuality: Double,
    maxImageKB: Double?,
) {
    val step = EncodeStep(context, owner)
    val result: EncodeResult =
        try {
            ImageEncoder2.mode11.encodeImage(context, imageUri, imageQuality, maxImageKB, step)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as an encode
            // failure. This catch must stay before the Exception catch, which would otherwise
            // swallow it.
            throw e
        } catch (e: OutOfMemoryError) {
            // If the coroutine was cancelled during encoding, this throws rather than reporting an
            // error.
            coroutineContext.ensureActive()
            withContext(Dispatchers.Main) {
                step.reportError(
                    OcrErrorCodes.ocr_encode_out_of_memory,
                    emptyArray(),
                    e,
                )
            }
            // Returning here means the step gets either an error or a result, never both.
            return
        } catch (e: Exception) {
            // Encoder failures carry their own message; anything else falls
            // back to the generic encode message.
            coroutineContext.ensureActive()
            val ex = e as? EncodeException
            val messageId = ex?.messageId ?: OcrErrorCodes.ocr_encode_failed
            // The step gets its own copy, not the exception's array.
            val messageArgs = (ex?.messageArgs ?: arrayOf()).copyOf()
            withContext(Dispatchers.Main) {
                step.reportError(messageId, messageArgs, e)
            }
            return
        }
    // Runs on the caller's dispatcher; only errors are switched to Main.
    step.deliver(result)
}

internal suspend fun encodeOnActivity(
    context: Context,
    owner: EncodeImageListenerWithMetrics,
    imageUri: Uri,
    imageQuality: Double,
    maxImageKB: Double?,
) {
    // The context must be an OcrActivity, or this cast throws before encoding starts.
    val step = EncodeStep(0, context as OcrActivity, owner)
    val result: EncodeResult =
        try {
            ImageEncoder2.mode11.encodeImage(context, imageUri, imageQuality, maxImageKB, step)
        } catch (e: CancellationException) {
            throw e
        } catch (e: OutOfMemoryError) {
            coroutineContext.ensureActive()
            withContext(Dispatchers.Main) {
                step.reportError(
                    OcrErrorCodes.ocr_encode_out_of_memory,
                    emptyArray(),
                    e,
                )
            }
            return
        } catch (e: Exception) {
            // Encoder failures carry their own message; anything else falls
            // back to the generic encode message.
            coroutineContext.ensureActive()
            val ex = e as? EncodeException
            val messageId = ex?.messageId ?: OcrErrorCodes.ocr_encode_failed
            val messageArgs = (ex?.messageArgs ?: arrayOf()).copyOf()
            withContext(Dispatchers.Main) {
                step.reportError(messageId, messageArgs, e)
            }
            return
        }
    step.deliverOutcome(result)
}
