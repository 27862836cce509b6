/*
 * Downloads an image from a URL and decodes it into a Bitmap on one background thread, then hands
 * the result to a listener on the main thread.
 */
package ir.elrira.pushsdk.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

object ImageHelper {
    interface OnBitmapDownloaded {
        fun onBitmapDownloaded(bitmap: Bitmap)
    }

    /**
     * A single worker thread, so downloads run one at a time in the order they were asked for.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Downloads off the main thread and reports on it; a failed download is not reported.
     */
    fun downloadBitmap(url: String, listener: OnBitmapDownloaded) {
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) Handler(Looper.getMainLooper()).post { listener.onBitmapDownloaded(bitmap) }
        }
    }
}
