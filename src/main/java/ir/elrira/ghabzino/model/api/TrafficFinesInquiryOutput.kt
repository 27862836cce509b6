package ir.elrira.ghabzino.model.api

/**
 * Details is nullable, so callers must handle null as well as an empty list.
 */
data class TrafficFinesInquiryOutput(
    val Details: List<TrafficFinesDetail>?,
    val Inquiry: InquiryHistory,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalValidForPaymentCount: Long
) {
    // The older result screens read the fields under these names.
    val details get() = Details
    val inquiry get() = Inquiry
    val totalAmount get() = TotalAmount
    val totalValidForPaymentCount get() = TotalValidForPaymentCount
}
