/*
 * Phone bill inquiry result contract: nullable inquiry record plus required mid-term and
 * final-term bills.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

abstract class CommunicationBillInquiryOutput {

    abstract val Inquiry: InquiryHistory?

    abstract val MidTerm: CommunicationBill

    abstract val FinalTerm: CommunicationBill

}
