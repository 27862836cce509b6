/*
 * Holds one bill record whose capitalized properties mirror the incoming fields, and adapts it to
 * SelectableItem by taking the amount from Amount, payment eligibility from PaymentStatus and the
 * id from UniqueID. Each new instance starts selected, because isSelected defaults to true.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.applogic.utils.SelectableItem

data class Bill(
    val Address: String,
    val Amount: Long,
    val BillID: String,
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Description: String?,
    val ExtraInfo: String,
    val FullName: String,
    val Floor: String,
    val GatewayType: String,
    val NationalCode: String,
    val GatewayTypeIcon: String,
    val GatewayTypeShowName: String,
    val Date: String,
    val IssueDateTime: String,
    val Freeway: String,
    val IssueTime: String,
    val TraverseDateTime: String,
    val TraverseTime : String,
    val IssueDateTimeDay: String,
    val Note: String,
    val Frazzle: Long,
    val Penalty: Long,
    val TotalAmount: Long,
    val Debt: Long,
    val Fee: Long,
    val Paid: Boolean,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val RecordNumber: String,
    val TraceNumber: String,
    val TransactionDateTime: String,
    val TransactionUniqueID: String,
    val TimeEnd : String,
    val TimeStart : String,
    val USSDCode: String,
    val UniqueID: String,
    val Street : String,
    val TypeShowName : String,
    val ValidForPayment: Boolean,
    val VehicleDescription: String,
    val CardPan: String,
    val MobileNumber : String,
    val NationalID : String,
    val OfflineCode : String,
    val ServiceTypeID : Long,
    val ServiceTypeShowName : String,
    override var isSelected: Boolean = true
) : SelectableItem() {
    /**
     * Each lowercase alias would otherwise compile to the same JVM getter name as its capitalized
     * property, for example getAmount for both Amount and amount, causing a signature clash.
     * JvmName renames the alias getter to amount() and so on.
     */
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("billType") val billType get() = BillType
    @get:JvmName("billTypeShowName") val billTypeShowName get() = BillTypeShowName
    @get:JvmName("transactionDateTime") val transactionDateTime get() = TransactionDateTime
    @get:JvmName("date") val date get() = Date
    @get:JvmName("issueDateTime") val issueDateTime get() = IssueDateTime
    @get:JvmName("paymentStatusShowName") val paymentStatusShowName get() = PaymentStatusShowName
    @get:JvmName("street") val street get() = Street

    /**
     * Reads only the PaymentStatus text, not the ValidForPayment flag. For example, exactly
     * "ValidForPayment" gives true, while "Paid" or any change in letter case gives false.
     */
    val finalValidForPayment: Boolean
        get() = when (PaymentStatus) {
            "ValidForPayment" -> true
            else -> false
        }

    /**
     * Reports the base Amount, not TotalAmount, Penalty or Fee.
     */
    override val itemAmount: Long
        get() = Amount

    override val isValidForPayment: Boolean get() = finalValidForPayment

    /**
     * Identity comes from UniqueID, not BillID or PaymentID.
     */
    override val id: String get() = UniqueID

}
