package ir.elrira.whygoogle.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.transition.TransitionManager

// Visibility of views: shown is VISIBLE, hidden is GONE.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.gone() = hide()

fun View.showView() = show()

fun View.hideView() = hide()

fun View.g() = show()

fun View.f() = hide()

fun View.b(visible: Boolean) = setVisible(visible)

fun View.changeVisibility(visible: Boolean) = setVisible(visible)

fun View.visibilityOrGone(visible: Boolean) = setVisible(visible)

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setVisibleIf(visible: Boolean) = setVisible(visible)

fun View.showIf(visible: Boolean) = setVisible(visible)

// Fields and buttons of the shared input layouts start hidden; each screen shows the ones it uses.

fun View.setupInput() = show()

fun View.setupInputField() = show()

fun View.applyStyle() = show()

fun View.applyViewDefaults() = show()

fun View.applyTextStyle() = show()

// Expandable parts of a row.

fun expand(view: View) = view.show()

fun View.collapse() = hide()

fun View.isExpanded(): Boolean = isVisible()

// Changes made right after these calls are animated.

fun View.delayedTransition() {
    (this as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
}

fun View.animateLayoutChanges() = delayedTransition()

fun View.slide() = delayedTransition()

fun View.a() = delayedTransition()

fun View.animateVisibility(visible: Boolean) {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    setVisible(visible)
}

/** Ends the animations running in this group, so a change made next is drawn at once. */
fun ViewGroup.reset() {
    TransitionManager.endTransitions(this)
}

fun View.resetLayout() = requestLayout()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.focus() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
