package unnamed

import android.os.Handler
import android.os.Looper

/** Runs block on the main thread every periodMillis, first after one period; it never stops. */
object TimerUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun schedule(periodMillis: Long, block: () -> Unit) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                block()
                handler.postDelayed(this, periodMillis)
            }
        }, periodMillis)
    }
}
