/*
 * Request and response shapes for a car toll bill inquiry: a plate number goes in, and bills,
 * totals and an inquiry record come out.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class CarTollBillInquiry {

    data class Input(
        val PlateNumber: String
    )

    data class Output(
        val Bills: List<Bill>,
        val Inquiry: InquiryHistory,
        val PlateNumber: String,
        val TotalAmount: Long,
        val TotalValidForPaymentCount: Long
    )
}
