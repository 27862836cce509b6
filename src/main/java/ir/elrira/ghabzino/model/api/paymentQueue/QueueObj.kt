/*
 * Holds one queue entry: an optional bill, an optional inquiry record and a mutable isSelected
 * flag. Because the flag is a data class property, toggling it changes equals and hashCode.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.api.inquiry.bills.BillInquiryOutput
import ir.elrira.ghabzino.model.api.inquiry.bills.FullBill

data class QueueObj(
    override val Bill: FullBill?,
    override val Inquiry: InquiryHistory?,
    override var isSelected: Boolean
):  BillInquiryOutput()
