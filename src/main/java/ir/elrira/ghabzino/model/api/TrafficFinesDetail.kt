package ir.elrira.ghabzino.model.api

/**
 * City is the only nullable field. DateTime stays a raw String, so this class does no parsing of
 * it.
 */
data class TrafficFinesDetail(
    val Amount: Long,
    val BillID: String,
    val City: String?,
    val DateTime: String,
    val Delivery: String,
    val DeliveryIcon: String,
    val HasImage: Boolean,
    val Location: String,
    val OfficerIdentificationCode: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val SerialNumber: String,
    val Type: String,
    val TypeCode: String,
    val USSDCode: String,
    val UniqueID: String,
    val ValidForPayment: Boolean
)
