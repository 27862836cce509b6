/*
 * Holds the request, a single identification code, and the response for a toll bill inquiry, which
 * lists bills alongside owner details and totals.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill

class TehranMunicipalityDirectTollBillInquiry {
    data class Input(
        val IdentificationCode: String
    )

    data class Output(
        val Address: String,
        val Area: String,
        val Bills: List<Bill>,
        val Floor: String,
        val FullName: String,
        val IdentificationCode: String,
        val Inquiry: InquiryHistory,
        val NationalCode: String,
        val TotalAmount: Long,
        val TotalValidForPaymentCount: Long
    )
}
