package ir.elrira.whygoogle.helper

import android.view.View
import android.widget.TextView

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isVisibleView: Boolean
    get() = visibility == View.VISIBLE

/** Shows text, and the view only while there is text. */
fun TextView.bindText(value: CharSequence?) {
    text = value
    setVisible(!value.isNullOrEmpty())
}
