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
)
