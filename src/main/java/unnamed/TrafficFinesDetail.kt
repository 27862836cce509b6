/*
 * Describes one traffic fine as a selectable PaymentItem read by Gson. The item's id and amount
 * come from the fine's unique ID and amount, and whether it can be paid is derived from the status
 * text rather than from the ValidForPayment flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrafficFinesDetail(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("BillID") val billID: String,
    @SerializedName("City") val city: String?,
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("Delivery") val delivery: String,
    @SerializedName("DeliveryIcon") val deliveryIcon: String,
    @SerializedName("HasImage") val hasImage: Boolean,
    @SerializedName("HasImageSeen") val hasImageSeen: Boolean,
    @SerializedName("Location") val location: String,
    @SerializedName("OfficerIdentificationCode") val officerIdentificationCode: String,
    @SerializedName("PaymentID") val paymentID: String,
    @SerializedName("PaymentStatus") val paymentStatus: String,
    @SerializedName("PaymentStatusShowName") val paymentStatusShowName: String,
    @SerializedName("SerialNumber") val serialNumber: String,
    @SerializedName("Type") val type: String,
    @SerializedName("TypeCode") val typeCode: String,
    @SerializedName("USSDCode") val ussdCode: String,
    @SerializedName("UniqueID") val uniqueID: String,
    @SerializedName("ValidForPayment") val validForPayment: Boolean,
    @SerializedName("isSelected") override var isSelected: Boolean = true
) : PaymentItem() {

    /**
     * Has no backing field and is computed from uniqueID on every read.
     */
    @get:SerializedName("id")
    override val id: String get() {
        return uniqueID
    }

    @get:SerializedName("itemAmount")
    override val itemAmount: Long get() {
        return amount
    }

    /**
     * Puts the city in front when present, e.g. city "A" and location "B" give "A - B"; a null
     * city yields the location alone.
     */
    val locationShowName: String
        get() {
            return if (city != null) (("$city - " + location)) else location
        }

    /**
     * True only when paymentStatus equals "ValidForPayment" exactly; the separate validForPayment
     * boolean is not consulted.
     */
    override val isValidForPayment: Boolean get() {
        return paymentStatus == "ValidForPayment"
    }
}
