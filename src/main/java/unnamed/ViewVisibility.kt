package unnamed

import android.view.View

/** Shows and hides views: shown is VISIBLE, hidden is GONE. */
object ViewVisibility {
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun isExpanded(view: View): Boolean = isVisible(view)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showIf(view: View, visible: Boolean) = setVisible(view, visible)
}
