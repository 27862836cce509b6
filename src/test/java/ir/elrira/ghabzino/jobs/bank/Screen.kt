package ir.elrira.ghabzino.jobs.bank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import org.robolectric.shadows.ShadowDialog

/** The shown views (in open dialogs first, then the activity) that pass [test]. */
fun AppRun.views(test: (View) -> Boolean): List<View> = windows().reversed().flatMap { views(it) }.filter { it.isShown && test(it) }

/** The view the user sees as [text], scrolling the lists down to it when it is not yet in sight. */
fun AppRun.seen(text: String): View {
    repeat(15) {
        settle()
        views { it is TextView && (it.text.toString() == text || it.text.isEmpty() && it.hint?.toString() == text) }.firstOrNull()?.let { return it }
        views { it is RecyclerView && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 600) }
    }
    throw AssertionError("\"$text\" not on screen")
}

/** Taps what the user sees as [text]: the view itself or its nearest clickable parent. */
fun AppRun.tap(text: String) = click(seen(text))

/** Taps the first shown text that passes [test]. */
fun AppRun.tapWhere(test: (String) -> Boolean) {
    settle()
    val shown = { views { it is TextView && test(it.text.toString()) }.firstOrNull() }
    until({ "no such text on screen" }) { shown() != null }
    click(shown()!!)
}

/** Types [text] into the [index]th shown edit text of the top open dialog, or of the screen when [inDialog] is false. */
fun AppRun.type(text: String, index: Int = 0, inDialog: Boolean = true) {
    val root = if (inDialog) ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView else activity.window.decorView
    (views(root).filter { it.isShown && it is android.widget.EditText }[index] as android.widget.EditText).setText(text)
    settle()
}
