package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import ir.elrira.ocr_sdk.data.model.EncodeImageListenerWithMetrics
import ir.elrira.ocr_sdk.data.model.EncodeMetrics
import ir.elrira.ocr_sdk.ui.activity.OcrActivity
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.OutputStream

/**
 * One picture's encoding as its owner hears of it: the progress and the failure as texts of the
 * given string resources, the base64 text with its metrics once done.
 */
class EncodeStep(private val context: Context, private val owner: EncodeImageListenerWithMetrics) {
    constructor(kind: Int, activity: OcrActivity, owner: EncodeImageListenerWithMetrics) : this(activity as Context, owner)

    fun reportProgress(percent: Int, messageRes: Int, messageArgs: Array<Any?>) =
        owner.onProgress(percent, context.getString(messageRes, *messageArgs))

    fun reportError(messageRes: Int, messageArgs: Array<Any?>, throwable: Throwable) =
        owner.onFailed(context.getString(messageRes, *messageArgs), throwable)

    fun deliver(result: EncodeResult) = owner.onSuccess(result.encoded, result.metrics)

    fun deliverOutcome(result: EncodeResult) = deliver(result)
}

/** An encoding failure, told by a string resource and its format arguments. */
class EncodeException(@JvmField val messageId: Int, @JvmField val messageArgs: Array<Any?>? = null) : Exception()

class EncodeResult(val encoded: String, val metrics: EncodeMetrics)

class ImageSize(val width: Int, val height: Int)

/** The largest base64 text, and the largest picture file read (null: any). */
class SizeLimit(val bytes: Long, val maxFileBytes: Long?)

/** The JPEG quality found (sample) and the length of its base64 text. */
class EncodedOutput(val sample: Int, val encodedLength: Long)

/** The bitmap being encoded and its decoder sample size; closing recycles the bitmap. */
class BitmapHolder(kind: Int) : Closeable {
    lateinit var bitmap: Bitmap
    var sampleSize = 1

    override fun close() = bitmap.recycle()
}

/** The highest JPEG quality, up to the default, whose base64 length [measure] keeps within [limit]; null if none does. */
suspend fun findQualityWithinLimit(limit: Long, measure: suspend (Int) -> Long): EncodedOutput? {
    var low = 1
    var high = ImageEncoder2.EncodePipelineConstants.DEFAULT_QUALITY
    var found: EncodedOutput? = null
    while (low <= high) {
        val quality = (low + high) / 2
        val length = measure(quality)
        if (length <= limit) {
            found = EncodedOutput(quality, length)
            low = quality + 1
        } else {
            high = quality - 1
        }
    }
    return found
}

/** Counts the bytes written to it and keeps none. */
class ByteCounterStream(kind: Int) : OutputStream() {
    var count = 0L

    override fun write(b: Int) {
        count++
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        count += len
    }
}

/** Keeps the bytes written to it and gives them as base64 text. */
class Base64BufferStream(capacity: Int, kind: Int) : ByteArrayOutputStream(capacity) {
    fun toBase64(): String = Base64.encodeToString(buf, 0, count, Base64.NO_WRAP)
}
