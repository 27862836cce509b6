/*
 * Holds one traffic fine's record as parsed fields, and mirrors most of them under lowercase
 * accessor names. Each mirror only returns its field, so both names always agree.
 */
package ir.elrira.ghabzino.model.api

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
    @get:JvmName("amount") val amount get() = Amount
    /**
     * JvmName is required here, because the default JVM getter for billID would be getBillID, the
     * same as BillID's getter, and the two would clash.
     */
    @get:JvmName("billID") val billID get() = BillID
    /**
     * Keeps City's nullability, so callers of city() must handle a missing city.
     */
    @get:JvmName("city") val city get() = City
    @get:JvmName("dateTime") val dateTime get() = DateTime
    @get:JvmName("delivery") val delivery get() = Delivery
    @get:JvmName("deliveryIcon") val deliveryIcon get() = DeliveryIcon
    @get:JvmName("hasImage") val hasImage get() = HasImage
    @get:JvmName("location") val location get() = Location
    @get:JvmName("paymentID") val paymentID get() = PaymentID
    @get:JvmName("paymentStatus") val paymentStatus get() = PaymentStatus
    @get:JvmName("paymentStatusShowName") val paymentStatusShowName get() = PaymentStatusShowName
    @get:JvmName("serialNumber") val serialNumber get() = SerialNumber
    @get:JvmName("type") val type get() = Type
    @get:JvmName("typeCode") val typeCode get() = TypeCode
    /**
     * OfficerIdentificationCode, USSDCode and ValidForPayment get no lowercase mirror.
     */
    @get:JvmName("uniqueID") val uniqueID get() = UniqueID
}
