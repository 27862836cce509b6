/*
 * Pairs the request shape, a plate number, with the response shape: the bill list, optional
 * groupings and inquiry record, and the totals.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class FreewayTollBillInquiry {
    data class Input(
        val PlateNumber: String
    )

    data class Output(
        val Bills: List<Bill>,
        val GroupByBills: List<GroupByBill>?,
        val Inquiry: InquiryHistory?,
        val PlateNumber: String,
        val TotalAmount: Long,
        val TotalCount: Long
    )
}
