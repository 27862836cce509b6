package unnamed

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.transition.TransitionManager
import ir.elrira.whygoogle.helper.dial

/** The link and phone actions of the app's deep links. */
object ActivityHelper {
    /** Opens url in a browser; onFailure runs when nothing can open it. */
    @JvmStatic
    fun openUrl(url: String, context: Context, onFailure: (() -> Unit)?) = url.openUrl(context, onFailure)

    /** The dialer with phone filled in. */
    @JvmStatic
    fun call(context: Context, phone: String) = dial(phone, context)
}

object TransitionHelper {
    /** The next layout changes in viewGroup are animated. */
    @JvmStatic
    fun animateChanges(viewGroup: ViewGroup) = TransitionManager.beginDelayedTransition(viewGroup)
}

/**
 * Runs action once ready says so, asking again on handler every 100 ms until then.
 */
class RetryingRunnable(
    private val ready: () -> Boolean,
    private val action: () -> Unit,
    private val handler: Handler,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        if (ready()) action() else handler.postDelayed(this, 100L)
    }
}
