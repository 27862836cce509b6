/*
 * Mobile bill request built on MobileBillInquiryInput, answered with mid-term and final-term bills
 * plus inquiry history.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class MtnMobileBillInquiry {
    data class Input(override val MobileNumber: String, override val Type: String?) :
        MobileBillInquiryInput()

    /**
     * Unlike the gas and MCI outputs, no field here is nullable or mutable.
     */
    data class Output(
        override val FinalTerm: CommunicationBill,
        override val Inquiry: InquiryHistory,
        override val MidTerm: CommunicationBill
    ) : CommunicationBillInquiryOutput()
}
