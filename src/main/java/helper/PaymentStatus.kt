package helper

import android.widget.TextView
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.whygoogle.helper.setVisible

/** The bill's payment status in view, shown only while the bill can't be paid (paid, expired, ...). */
fun showPaymentStatus(view: TextView, bill: Bill) {
    view.text = bill.PaymentStatusShowName
    view.setVisible(!bill.getFinalValidForPayment())
}
