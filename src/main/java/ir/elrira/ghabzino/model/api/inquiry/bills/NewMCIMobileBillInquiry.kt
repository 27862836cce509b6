/*
 * Pairs a request shape and a response shape for a mobile bill inquiry, both extending shared base
 * types.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NewMCIMobileBillInquiry {
    data class Input(
        override val MobileNumber: String,
        override val Type: String?
    ) : MobileBillInquiryInput()

    /**
     * Mid-term and final-term bills come back together with the inquiry record.
     */
    data class Output(
        override val FinalTerm: CommunicationBill,
        override val Inquiry: InquiryHistory,
        override val MidTerm: CommunicationBill
    ) : CommunicationBillInquiryOutput()
}
