package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.helper.setVerticalLayoutManager

/** The fines list's settings: a vertical list. */
fun RecyclerView.configureDefaultSetting() = setVerticalLayoutManager()

/** Puts text in view and shows it, e.g. the selected fines' total under the list. */
fun showText(view: TextView, text: CharSequence?) {
    view.text = text
    view.isVisible = true
}
