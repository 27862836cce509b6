package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after a delay. */
object TaskScheduler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun schedule(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }

    @JvmStatic
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}
