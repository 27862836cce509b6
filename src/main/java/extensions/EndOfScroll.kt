package extensions

import androidx.recyclerview.widget.RecyclerView
import helper.addOnScrollEnd

/** What a list does once its last row comes into view: perform runs while shouldPerform holds. */
class EndOfScroll {
    private var shouldPerformCheck: () -> Boolean = { true }
    private var action: () -> Unit = {}

    fun shouldPerform(check: () -> Boolean) {
        shouldPerformCheck = check
    }

    fun perform(block: () -> Unit) {
        action = block
    }

    internal fun onScrolled(lastVisible: Int, itemCount: Int) {
        if (itemCount > 0 && lastVisible >= itemCount - 1 && shouldPerformCheck()) action()
    }
}

/** Runs the setup's perform each time the list is scrolled to its last row (see EndOfScroll). */
fun RecyclerView.onEndOfScroll(setup: EndOfScroll.() -> Unit) {
    val endOfScroll = EndOfScroll().apply(setup)
    addOnScrollEnd { lastVisible -> endOfScroll.onScrolled(lastVisible, adapter?.itemCount ?: 0) }
}
