/*
 * Models a single traffic fine as a selectable entry, exposing its id, amount and payment
 * eligibility through the SelectableItem overrides. Each fine starts selected because isSelected
 * defaults to true. Lowercase getters mirror the capitalized fields, and locationShowName builds
 * the display location from City and Location.
 */
package ir.elrira.ghabzino.model.api.naji

import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.helper.isNotNullAndNotEmpty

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
    val ValidForPayment: Boolean,
    override var isSelected: Boolean = true
) : SelectableItem() {
    /**
     * Each override reads straight from a constructor field, so it always reflects the fine's
     * current data.
     */
    override val id: String get() = UniqueID
    override val itemAmount: Long get() = Amount
    /**
     * Compares the PaymentStatus text exactly against "ValidForPayment" and does not consult the
     * ValidForPayment boolean, so a status such as "validforpayment" gives false.
     */
    override val isValidForPayment: Boolean
        get() = PaymentStatus == "ValidForPayment"

    // Prefixes the city only when one is present
    val locationShowName: String
        get() = if (City.isNotNullAndNotEmpty()) "${City} - ${Location}" else Location

    // The older rows read the fields under these names.
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("dateTime") val dateTime get() = DateTime
    @get:JvmName("delivery") val delivery get() = Delivery
    @get:JvmName("hasImage") val hasImage get() = HasImage
    @get:JvmName("paymentStatusShowName") val paymentStatusShowName get() = PaymentStatusShowName
    @get:JvmName("serialNumber") val serialNumber get() = SerialNumber
    @get:JvmName("type") val type get() = Type
    @get:JvmName("typeCode") val typeCode get() = TypeCode
    @get:JvmName("uniqueID") val uniqueID get() = UniqueID
}
