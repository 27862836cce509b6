package unnamed

/**
 * isSelected defaults to true, so every fine starts selected. Because it is a constructor
 * property, toggling it changes equals and hashCode.
 */
data class TrafficFinesDetail(
    @i55("Amount") val Amount: Long,
    @i55("BillID") val BillID: String,
    @i55("City") val City: String?,
    @i55("DateTime") val DateTime: String,
    @i55("Delivery") val Delivery: String,
    @i55("DeliveryIcon") val DeliveryIcon: String,
    @i55("HasImage") val HasImage: Boolean,
    @i55("HasImageSeen") val HasImageSeen: Boolean,
    @i55("Location") val Location: String,
    @i55("OfficerIdentificationCode") val OfficerIdentificationCode: String,
    @i55("PaymentID") val PaymentID: String,
    @i55("PaymentStatus") val PaymentStatus: String,
    @i55("PaymentStatusShowName") val PaymentStatusShowName: String,
    @i55("SerialNumber") val SerialNumber: String,
    @i55("Type") val Type: String,
    @i55("TypeCode") val TypeCode: String,
    @i55("USSDCode") val USSDCode: String,
    @i55("UniqueID") val UniqueID: String,
    @i55("ValidForPayment") val ValidForPayment: Boolean,
    @i55("isSelected") override var isSelected: Boolean = true
) : PaymentItem() {

    /**
     * UniqueID is the identity, not BillID or PaymentID.
     */
    @get:i55("id")
    override val id: String get() {
        return UniqueID
    }

    @get:i55("itemAmount")
    override val itemAmount: Long get() {
        return Amount
    }

    /**
     * City "Tehran" and Location "Azadi Sq" give "Tehran - Azadi Sq". Only a null City drops the
     * prefix.
     */
    val locationShowName: String
        get() {
            return if (City != null) (("$City - " + Location)) else Location
        }

    /**
     * Decided only by the PaymentStatus text; the ValidForPayment field is not read here.
     */
    override val isValidForPayment: Boolean get() {
        return PaymentStatus == "ValidForPayment"
    }
}
