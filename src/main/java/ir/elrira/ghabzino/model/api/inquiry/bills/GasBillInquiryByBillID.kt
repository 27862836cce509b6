/*
 * Pairs a request holding a gas bill ID with a response extending BillInquiryOutput, whose Bill
 * and Inquiry may be null and whose isSelected can change.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class GasBillInquiryByBillID {

    data class Input(val GasBillID: String)

    data class Output(
        override val Bill: FullBill?, override val Inquiry: InquiryHistory?, override var isSelected: Boolean
    ) : BillInquiryOutput()
}
