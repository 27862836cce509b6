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
) {
    // The older result screens read the fields under these names.
    val amount get() = Amount
    val billID get() = BillID
    val city get() = City
    val dateTime get() = DateTime
    val delivery get() = Delivery
    val deliveryIcon get() = DeliveryIcon
    val hasImage get() = HasImage
    val location get() = Location
    val paymentID get() = PaymentID
    val paymentStatus get() = PaymentStatus
    val paymentStatusShowName get() = PaymentStatusShowName
    val serialNumber get() = SerialNumber
    val type get() = Type
    val typeCode get() = TypeCode
    val uniqueID get() = UniqueID
}
