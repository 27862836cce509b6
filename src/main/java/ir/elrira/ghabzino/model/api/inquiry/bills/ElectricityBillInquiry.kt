/*
 * Pairs the electricity bill request, keyed by bill ID, with a result inheriting
 * BillInquiryOutput's derived label and payment data.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class ElectricityBillInquiry {
    data class Input(val ElectricityBillID: String)
    class Output(
        override val Bill: FullBill?,
        override val Inquiry: InquiryHistory?,
        override var isSelected: Boolean
    ) : BillInquiryOutput()

}
