/*
 * Holds a car toll inquiry result with bills, plate and totals.
 */
package ir.elrira.ghabzino.model.api

data class CarTollBillInquiryOutput(
    val Bills: List<Bill>,
    val Inquiry: InquiryHistory,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalValidForPaymentCount: Long
)
