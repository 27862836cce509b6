/*
 * Holds one bill term and offers lowercase-named accessors plus a conversion into the BillToPay
 * form.
 */
package ir.elrira.ghabzino.model.api

data class CommunicationBill(
    val Amount: Long,
    val BillID: String?,
    val Cycle: String,
    val ExtraInfo: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val USSDCode: String,
    val ValidForPayment: Boolean,
    var isSelected: Boolean = false,
    var cycleName: String
) {
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("billID") val billID get() = BillID
    @get:JvmName("paymentStatus") val paymentStatus get() = PaymentStatus
    @get:JvmName("paymentStatusShowName") val paymentStatusShowName get() = PaymentStatusShowName

    /**
     * A new BillToPay is built on each access, and it throws NullPointerException whenever BillID
     * is null.
     */
    val billToPay: BillToPay
        get() = BillToPay(BillID!!, PaymentID)
}
