/*
 * Groups the request and response types for this fixed-line inquiry; the output carries a FullBill
 * and an InquiryHistory through BillInquiryOutput.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class FixedLineExtendedBillInquiry {
    data class Input(val FixedLineNumber: String, val MidTerm: Boolean)

    /**
     * Bill and Inquiry may be null; only isSelected is a var, so it can change after construction.
     */
    data class Output(
        override val Bill: FullBill?,
        override val Inquiry: InquiryHistory?,
        override var isSelected: Boolean
    ) : BillInquiryOutput()
}
