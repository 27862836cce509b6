package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells onVisibilityChanged whether the soft keyboard is shown each time that changes: it counts
 * as shown while the window's visible part leaves out more than 15% of the view's height.
 */
class KeyboardListener(
    private val view: View,
    private val onVisibilityChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var wasShown: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val height = view.rootView.height
        val shown = height - visible.bottom > height * 0.15
        if (shown != wasShown) {
            wasShown = shown
            onVisibilityChanged(shown)
        }
    }
}
