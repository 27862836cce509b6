package unnamed

/**
 * isSelected defaults to true, so every fine starts selected. Because it is a constructor
 * property, toggling it changes equals and hashCode.
 */
data class TrafficFinesDetail(
    @i55("Amount") val amount: Long,
    @i55("BillID") val billID: String,
    @i55("City") val city: String?,
    @i55("DateTime") val dateTime: String,
    @i55("Delivery") val delivery: String,
    @i55("DeliveryIcon") val deliveryIcon: String,
    @i55("HasImage") val hasImage: Boolean,
    @i55("HasImageSeen") val hasImageSeen: Boolean,
    @i55("Location") val location: String,
    @i55("OfficerIdentificationCode") val officerIdentificationCode: String,
    @i55("PaymentID") val paymentID: String,
    @i55("PaymentStatus") val paymentStatus: String,
    @i55("PaymentStatusShowName") val paymentStatusShowName: String,
    @i55("SerialNumber") val serialNumber: String,
    @i55("Type") val type: String,
    @i55("TypeCode") val typeCode: String,
    @i55("USSDCode") val ussdCode: String,
    @i55("UniqueID") val uniqueID: String,
    @i55("ValidForPayment") val validForPayment: Boolean,
    @i55("isSelected") override var isSelected: Boolean = true
) : PaymentItem() {

    /**
     * UniqueID is the identity, not BillID or PaymentID.
     */
    @get:i55("id")
    override val id: String get() {
        return uniqueID
    }

    @get:i55("itemAmount")
    override val itemAmount: Long get() {
        return amount
    }

    /**
     * City "Tehran" and Location "Azadi Sq" give "Tehran - Azadi Sq". Only a null City drops the
     * prefix.
     */
    val locationShowName: String
        get() {
            return if (city != null) (("$city - " + location)) else location
        }

    /**
     * Decided only by the PaymentStatus text; the ValidForPayment field is not read here.
     */
    override val isValidForPayment: Boolean get() {
        return paymentStatus == "ValidForPayment"
    }
}
