/*
 * Inquiry result with nullable per-fine Details, the inquiry record, plate, total amount and
 * payable-fine count, plus lowercase aliases.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryOutput(
    val Details: List<TrafficFinesDetail>?,
    val Inquiry: InquiryHistory,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalValidForPaymentCount: Long
) {
    // The older result screens read the fields under these names.
    @get:JvmName("details") val details get() = Details
    /**
     * Named getters avoid a JVM clash, because Inquiry already compiles to getInquiry().
     */
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
    @get:JvmName("totalValidForPaymentCount") val totalValidForPaymentCount get() = TotalValidForPaymentCount
}
