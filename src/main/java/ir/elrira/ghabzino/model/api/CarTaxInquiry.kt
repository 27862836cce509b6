/*
 * Groups a car tax inquiry's shapes: Input holds one combined request string and a Source; Output
 * pairs an InquiryHistory with a Result.
 */
package ir.elrira.ghabzino.model.api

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
     * PaidAmount is text, unlike the Long RemainingAmount and TotalAmount.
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
