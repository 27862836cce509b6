package ir.elrira.ghabzino.model.api.naji

import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.helper.isNotNullAndNotEmpty

/**
 * Every fine starts selected, because isSelected defaults to true when not supplied.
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
    val ValidForPayment: Boolean,
    override var isSelected: Boolean = true
) : SelectableItem() {
    /**
     * UniqueID, not BillID, is what identifies an item for selection.
     */
    override val id: String get() = UniqueID
    override val itemAmount: Long get() = Amount
    /**
     * Eligibility is true only when PaymentStatus equals "ValidForPayment"; the ValidForPayment
     * field isn't read.
     */
    override val isValidForPayment: Boolean
        get() = PaymentStatus == "ValidForPayment"

    // Prefixes the city only when one is present
    val locationShowName: String
        get() = if (City.isNotNullAndNotEmpty()) "${City} - ${Location}" else Location

    // The older rows read the fields under these names.
    val amount get() = Amount
    val dateTime get() = DateTime
    val delivery get() = Delivery
    val hasImage get() = HasImage
    val paymentStatusShowName get() = PaymentStatusShowName
    val serialNumber get() = SerialNumber
    val type get() = Type
    val typeCode get() = TypeCode
    val uniqueID get() = UniqueID
}
