/*
 * Holds one inquiry result: its bills, inquiry record, plate number and payment totals.
 */
package ir.elrira.ghabzino.model.api

data class VehicleParkTollBillInquiryOutput(
    val Bills: List<Bill>,
    val Inquiry: InquiryHistory,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalValidForPaymentCount: Long
) {
    /**
     * JvmName keeps this getter from clashing with the getBills() generated for Bills.
     */
    @get:JvmName("bills") val bills get() = Bills
    @get:JvmName("inquiry") val inquiry get() = Inquiry
}
