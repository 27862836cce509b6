/*
 * Pairs the request shape, a plate number, with the response shape of a traffic fines inquiry.
 */
package ir.elrira.ghabzino.model.api.naji

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class TrafficFinesInquiryByPlateNumberNoDetail {

    data class Input(
            val PlateNumber: String
    )

    /**
     * The reply holds the inquiry history, the total amount and one summary bill.
     */
    data class Output(
            val Inquiry: InquiryHistory,
            val PlateNumber: String,
            val TotalAmount: Long,
            val TotalBill: TrafficFinesInquiryByPlateNumberNoDetailTotalBill
    )

}
