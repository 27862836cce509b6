/*
 * Groups the view, number, list, link and main-thread helpers of this package into objects, each
 * member handing its arguments straight to the matching extension or top-level function. The
 * objects hold no state, so calling through one does the same as calling the function directly.
 */
package ir.elrira.whygoogle.helper

import android.content.Context
import android.view.View

// The helpers under the object names some callers use.

object ViewHelper {
    fun show(view: View) = view.show()
    fun changeVisibility(view: View, visible: Boolean) = view.setVisible(visible)
    fun isVisible(view: View): Boolean = view.isVisible()
}

object NumberFormatter {
    fun format(amount: Number): String = amount.formatAmount()
}

object FormatHelper {
    fun format(amount: Number): String = amount.formatAmount()
}

object NumberHelper {
    fun format(amount: Number, unit: String): String = amount.formatAmount(unit)
}

object ListHelper {
    fun <T> safeGet(list: List<T>, index: Int): T? = list.getOrNull(index)
}

object LinkHelper {
    fun open(url: String, context: Context) = url.openUrl(context)
    fun copy(text: String, context: Context) = text.copyToClipboard(context)
}

object UrlOpener {
    fun open(url: String, context: Context) = url.openUrl(context)
    fun openOrFallback(url: String, context: Context, fallback: () -> Unit) = url.openUrl(context, fallback)
}

object ThreadHelper {
    fun execute(block: () -> Unit) = post(block)
    /**
     * Always waits 500 ms before block runs on the main thread.
     */
    fun postDelayed(block: () -> Unit) = postDelayed(500L, block)
}

object HandlerHelper {
    /**
     * The top-level function is named by its full path because an unqualified call here would
     * resolve to this object's own postDelayed and call itself.
     */
    fun postDelayed(delayMillis: Long, block: () -> Unit) = ir.elrira.whygoogle.helper.postDelayed(delayMillis, block)
}

object ActionQueue {
    fun post(block: () -> Unit) = ir.elrira.whygoogle.helper.post(block)
}

object b_2 {
    fun g(block: () -> Unit) = safeRun(block)
}
