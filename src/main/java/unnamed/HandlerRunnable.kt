package unnamed

import android.os.Handler

/**
 * Runs action once condition holds, checking again every retryDelayMillis on handler until then;
 * with repeat, it keeps checking after the action too.
 */
class HandlerRunnable(
    private val condition: () -> Boolean,
    private val action: () -> Unit,
    private val handler: Handler,
    private val retryDelayMillis: Long,
    private val repeat: Boolean
) : Runnable {
    override fun run() {
        if (condition()) {
            action()
            if (!repeat) return
        }
        handler.postDelayed(this, retryDelayMillis)
    }
}
