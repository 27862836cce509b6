/*
 * Request and response shapes for a car tax inquiry: Input goes out, and Output pairs an
 * InquiryHistory record with a Result.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class CarTaxInquiry {

    data class Input(
        val PlateNumberAndNationalIDAndBirthDate: String,
        val Source: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Result: Result
    )

    /**
     * PaidAmount is a String, while RemainingAmount and TotalAmount are Long, so they need
     * converting before they are compared.
     */
    data class Result(
        val CarInfo: String,
        val ExtraInfo: String,
        val FullName: String,
        val Model: String,
        val NasimID: String,
        val PaidAmount: String,
        val PaymentUrl: String,
        val RemainingAmount: Long,
        val TaxInquiryID: String,
        val TotalAmount: Long
    )
}
