/*
 * Pays through the queue bill payment flow, handing over only the entries in bills whose bill is
 * present and marked valid for payment.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import unnamed.QueueItem as InquiryHolder

class BillsInAppPaymentFragment : PaymentQueueBillsInAppPaymentFragment() {
    var bills: List<InquiryHolder> = emptyList()
        set(value) {
            field = value
        }

    override fun getBills(callback: (List<InquiryHolder>) -> Unit) {
        val unpaidBills = bills.filter {
            it.bill?.isValidForPayment == true
        }
        callback.invoke(unpaidBills)
    }
}
