package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.setVerticalLayoutManager

/** e.g. 12500 with "ریال" gives "12,500 ریال". */
fun Number.formatWithUnit(unit: String): String = formatAmount(unit)

/** A vertical list. */
fun RecyclerView.setUpRecyclerView() = setVerticalLayoutManager()

@JvmName("setUpRecyclerViewOf")
fun setUpRecyclerView(recyclerView: RecyclerView) = recyclerView.setUpRecyclerView()

/** The button's text, its text colour when given, and its click. */
fun TextView.setUpButton(text: String?, textColor: Int? = null, onClick: (View) -> Unit) {
    this.text = text
    textColor?.let { setTextColor(it) }
    setOnClickListener { onClick(it) }
}

fun ButtonBinding.setUpButton(text: String?, onClick: (View) -> Unit) = button.setUpButton(text, null, onClick)

/** Shows a text that may carry spans (a price with its unit, a highlighted part). */
fun TextView.setSpanText(text: CharSequence?) {
    this.text = text
}

/** An amount shown with the rial unit, e.g. 12500 gives "12,500 ریال". */
fun TextView.setSpanText(amount: Number) = setSpanText(amount.formatAmount())

object NavigationHelper {
    /**
     * Starts fragment on the host; with clearStack or cleanAllBackStack every screen beneath is
     * taken off first, so it becomes the only one. onEnd runs once it is shown.
     */
    @JvmStatic
    fun startFragment(
        activity: WhyGoogleActivity<*>,
        fragment: WhyGoogleFragment<*>,
        clearStack: Boolean,
        cleanAllBackStack: Boolean,
        launchMode: LaunchMode,
        onEnd: (() -> Unit)? = null
    ) {
        if (clearStack || cleanAllBackStack) activity.startWithPopTo(fragment, null, onEnd) else activity.start(fragment, onEnd)
    }
}
