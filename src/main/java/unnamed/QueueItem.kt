/*
 * Gson-mapped queue entry that pairs an optional bill and inquiry with settlement data, exposed
 * both as a BillItem and through the Settlement interface's getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is mutable, so the selection can change after parsing while the settlement
 * fields stay fixed.
 */
data class QueueItem internal constructor(
    @SerializedName(value = "Bill")
    override val bill: FullBill?,
    @SerializedName(value = "Inquiry")
    override val inquiry: Inquiry?,
    @SerializedName(value = "isSelected")
    override var isSelected: Boolean,
    @SerializedName(value = "Settled")
    @get:JvmName("settled") val settled: Boolean,
    @SerializedName(value = "SettlementStatus")
    @get:JvmName("settlementStatus") val settlementStatus: String,
    @SerializedName(value = "SettlementStatusShowName")
    @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @SerializedName(value = "ValidForSettlement")
    @get:JvmName("validForSettlement") val validForSettlement: Boolean
) : BillItem(),
    Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement

    /**
     * The text is labelled QueueObj and uses the JSON key names.
     */
    override fun toString(): String = buildString {
        append("QueueObj(Bill=").append(bill).append(", Inquiry=").append(inquiry).append(", isSelected=")
            .append(isSelected).append(", Settled=").append(settled).append(", SettlementStatus=")
            .append(settlementStatus).append(", SettlementStatusShowName=").append(settlementStatusShowName)
            .append(", ValidForSettlement=").append(validForSettlement).append(")")
    }
}
