package extension

import android.widget.TextView
import ir.elrira.whygoogle.helper.formatAmount

/** The text shows price with thousands separators and its unit, passed through convert (such as persianDigit). */
fun TextView.setPriceInPersian(price: Int, convert: (String) -> String) {
    text = convert(price.formatAmount())
}

/** A pay button's text with the amount it pays. */
fun TextView.setPaymentAmount(amount: Long) {
    text = "پرداخت " + amount.formatAmount()
}
