/*
 * Holds one billing-cycle entry of a phone bill, deriving status flags through exact string
 * comparisons and payment data only when BillID is present.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.applogic.utils.SpanText
import unnamed.toAmountSpanText

data class CommunicationBill(
    val Amount: Long,
    val BillID: String?,
    val Cycle: String,
    val ExtraInfo: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String?,
    val USSDCode: String,
    val ValidForPayment: Boolean,
    var isSelected: Boolean = false,
    var cycleName: String = ""
) {
    val isValidForPayment: Boolean
        get() = PaymentStatus == "ValidForPayment"

    val isCreditor: Boolean
        get() = PaymentStatus == "Creditor"

    /**
     * cycleName defaults to empty, so both term flags stay false until a caller sets it.
     */
    val isMidTerm: Boolean
        get() = cycleName == "میان‌دوره"

    val isFinalTerm: Boolean
        get() = cycleName == "پایان‌دوره"

    val billToPay: BillToPay?
        get() = BillID?.let { BillToPay(it, PaymentID, Amount) }

    /**
     * A zero or negative Amount yields null instead of formatted text.
     */
    val formattedAmount: SpanText?
        get() = Amount.takeIf { it > 0 }?.toAmountSpanText()
}
