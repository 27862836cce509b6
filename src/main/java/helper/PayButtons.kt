package helper

import android.widget.TextView
import ir.elrira.whygoogle.helper.formatAmount

/** The pay button's text with the amount to pay, as "پرداخت 12,000 ریال". */
fun TextView.setAmount(amount: Long) {
    text = "پرداخت ${amount.formatAmount()}"
}

/** The add-to-basket (pay) button of the older result screens: the amount on it, enabled only for an amount to pay. */
fun TextView.updateAddBillToBasketSection(totalAmount: Long) {
    setAmount(totalAmount)
    isEnabled = totalAmount > 0
}
