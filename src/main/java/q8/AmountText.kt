package q8

import android.widget.TextView
import ir.elrira.whygoogle.helper.formatPrice

/** Shows the amount on the view, formatted as a price. */
fun TextView.showAmount(amount: Long) {
    text = amount.formatPrice()
}
