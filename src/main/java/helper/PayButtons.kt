package helper

import android.widget.TextView
import extension.setPaymentAmount

/** The add-to-basket (pay) button of the older result screens: the amount it pays on it, enabled only for an amount to pay. */
fun TextView.updateAddBillToBasketSection(totalAmount: Long) {
    setPaymentAmount(totalAmount)
    isEnabled = totalAmount > 0
}
