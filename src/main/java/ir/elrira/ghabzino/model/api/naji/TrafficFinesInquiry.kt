/*
 * Pairs the barcode inquiry's request, which carries the barcode, with its reply of fines and
 * totals.
 */
package ir.elrira.ghabzino.model.api.naji

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class TrafficFinesInquiry {

    data class Input(
        val BarCode: String
    )

    /**
     * Details is nullable, so a missing list differs from an empty one.
     */
    data class Output(
        val Details: List<TrafficFinesDetail>?,
        val Inquiry: InquiryHistory,
        val PlateNumber: String,
        val TotalAmount: Long,
        val TotalValidForPaymentCount: Long
    )

}
