/*
 * Immutable bill record with amount, identifiers, payment status flags and optional dates, plus
 * three lower-camel aliases for capitalized fields.
 */
package ir.elrira.ghabzino.model.api

data class FullBill(
    val Address: String,
    val Amount: Long,
    val BillID: String,
    val BillType: String?,
    val BillTypeIcon: String,
    val BillTypeShowName: String?,
    val Description: String?,
    val CurrentDate: String?,
    val ExtraInfo: String?,
    val FullName: String,
    val PaymentDate: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val PreviousDate: String?,
    val RecordNumber: String?,
    val USSDCode: String,
    val ValidForPayment: Boolean,
    val Paid: Boolean,
    val OwnerName: String
) {
    /**
     * JvmName is needed because this getter would otherwise be named getCurrentDate, clashing on
     * the JVM with the getter generated for CurrentDate.
     */
    @get:JvmName("currentDate") val currentDate get() = CurrentDate
    @get:JvmName("paymentStatus") val paymentStatus get() = PaymentStatus
    @get:JvmName("previousDate") val previousDate get() = PreviousDate
}
