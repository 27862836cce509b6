/*
 * Pairs a full bill with an optional inquiry record and a mutable selection flag.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.applogic.inquiry.getInquiryTypeShowName

data class BillInquiryOutput(
    val Bill: FullBill,
    val Inquiry: InquiryHistory?,
    var isSelected: Boolean = false
) {
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    /**
     * Renamed on the JVM so this getter does not clash with getBillToPay below.
     */
    @get:JvmName("billToPay") val billToPay get() = unnamed.BillToPay(Bill.BillID, Bill.PaymentID, Bill.Amount)
    fun getBillToPay() = BillToPay(Bill.BillID, Bill.PaymentID)

    val getBillTypeShowName: String
        get() {
            // The inquiry type's name wins, then the bill's name, then an empty string.
            return Inquiry?.Type?.getInquiryTypeShowName() ?: Bill.BillTypeShowName.orEmpty()
        }
}
