/*
 * Fixed-line request holding just the line number, not a MobileBillInquiryInput, answered with
 * non-null mid-term and final-term bills and inquiry history.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NewFixedLineBillInquiry {

    data class Input(val FixedLineNumber: String)

    data class Output(
        override val FinalTerm: CommunicationBill,
        override val Inquiry: InquiryHistory,
        override val MidTerm: CommunicationBill
    ) : CommunicationBillInquiryOutput()
}
