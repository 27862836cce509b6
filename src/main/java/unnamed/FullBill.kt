package unnamed

import com.google.gson.annotations.SerializedName

data class FullBill(
    @SerializedName("Address") val Address: String?,
    @SerializedName("Amount") val Amount: Long,
    @SerializedName("BillID") val BillID: String,
    @SerializedName("BillType") val BillType: String?,
    @SerializedName("BillTypeIcon") val BillTypeIcon: String,
    @SerializedName("BillTypeShowName") val BillTypeShowName: String?,
    @SerializedName("Description") val Description: String?,
    @SerializedName("CurrentDate") val CurrentDate: String?,
    @SerializedName("ExtraInfo") val ExtraInfo: String?,
    @SerializedName("FullName") val FullName: String?,
    @SerializedName("PaymentDate") val PaymentDate: String,
    @SerializedName("PaymentID") val PaymentID: String,
    @SerializedName("PaymentStatus") val PaymentStatus: String,
    @SerializedName("PaymentStatusShowName") val PaymentStatusShowName: String,
    @SerializedName("PreviousDate") val PreviousDate: String?,
    @SerializedName("RecordNumber") val RecordNumber: String?,
    @SerializedName("USSDCode") val USSDCode: String,
    @SerializedName("ValidForPayment") val ValidForPayment: Boolean,
    @SerializedName("Paid") val Paid: Boolean,
    @SerializedName("MidTerm") val MidTerm: Boolean,
    @SerializedName("OwnerName") val OwnerName: String,
    @SerializedName("extraKeyValue") var extraKeyValue: List<SummaryItem> = emptyList(),
    @SerializedName("Settled") @get:JvmName("settled") val Settled: Boolean,
    @SerializedName("SettlementStatus") @get:JvmName("settlementStatus") val SettlementStatus: String,
    @SerializedName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val SettlementStatusShowName: String,
    @SerializedName("ValidForSettlement") @get:JvmName("validForSettlement") val ValidForSettlement: Boolean,
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = Settled
    override fun getSettlementStatus() = SettlementStatus
    override fun getSettlementStatusShowName() = SettlementStatusShowName
    override fun getValidForSettlement() = ValidForSettlement


    // Items parsed from ExtraInfo, with extraKeyValue inserted at the given position.
    fun getExtraInfoItemsAsKeyValue(extraKeyValuePosition: Int = 0): List<SummaryItem> {
        val list = parseJsonToItems(ExtraInfo)
        // Copied so that inserting never alters the list the parser returned.
        val result = ArrayList(list)
        // Position must lie in 0..size. With 3 parsed items, 3 appends and 4 throws
        // IndexOutOfBoundsException.
        result.addAll(extraKeyValuePosition, extraKeyValue)
        return result
    }

    // Exact, case-sensitive match on PaymentStatus, independent of the ValidForPayment flag.
    val isValidForPayment: Boolean
        get() = PaymentStatus == "ValidForPayment"
}
