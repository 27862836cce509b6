package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * The outlined action button of a bill row: its text with the start icon, both in textColor, the
 * text style, the background, padding (horizontal, vertical dimens) and the click.
 */
fun ButtonBinding.bindActionButton(
    text: String?,
    @DrawableRes icon: Int,
    @ColorRes textColor: Int,
    @StyleRes textStyle: Int,
    @DrawableRes backgroundRes: Int,
    padding: Pair<Int, Int>,
    onClick: (View) -> Unit
) {
    val context = button.context
    val color = ContextCompat.getColor(context, textColor)
    button.text = text
    TextViewCompat.setTextAppearance(button, textStyle)
    button.setTextColor(color)
    val drawable = ContextCompat.getDrawable(context, icon)?.mutate()?.apply { setTint(color) }
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    val horizontal = context.resources.getDimensionPixelSize(padding.first)
    val vertical = context.resources.getDimensionPixelSize(padding.second)
    button.setPadding(horizontal, vertical, horizontal, vertical)
    button.setBackgroundResource(backgroundRes)
    button.setOnClickListener { onClick(it) }
}

/** A bill's payment status in layout: the status name, grey once paid, in the warning colour while payable; no name hides it. */
fun showStatus(layout: TextView, showName: String?, isPaid: Boolean) {
    layout.visibility = if (showName == null) View.GONE else View.VISIBLE
    layout.text = showName
    layout.setTextColor(ContextCompat.getColor(layout.context, if (isPaid) ColorResources.gray5 else ColorResources.state_warning))
}

/** A bill row's status stamp: the status name, grey when the bill can't be paid (inactive), hidden without a name. */
/** A toll bill's payment status in its row: the status name, grey when the bill can't be paid. */
fun TextView.setPaymentStatus(bill: Bill) = showStatus(this, bill.paymentStatusShowName, !bill.finalValidForPayment)

fun ButtonStatusBinding.bind(showName: String?, inactive: Boolean) = showStatus(buttonText, showName, inactive)
