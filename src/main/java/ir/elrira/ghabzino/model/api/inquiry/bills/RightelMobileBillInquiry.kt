/*
 * Groups an input and an output data class for a mobile bill inquiry; the outer class has no
 * members of its own.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class RightelMobileBillInquiry {
    data class Input(
        override val MobileNumber: String,
        override val Type: String?
    ) : MobileBillInquiryInput()

    /**
     * Output carries the inquiry record beside both term bills.
     */
    data class Output(
        override val FinalTerm: CommunicationBill,
        override val Inquiry: InquiryHistory,
        override val MidTerm: CommunicationBill
    ) : CommunicationBillInquiryOutput()
}
