package unnamed

/**
 * isSelected is the only mutable property. Data class equality includes it, so changing the
 * selection changes equals and hashCode.
 */
data class QueueItem internal constructor(
    @JsonKey(value = "Bill")
    override val bill: FullBill?,
    @JsonKey(value = "Inquiry")
    override val inquiry: Inquiry?,
    @JsonKey(value = "isSelected")
    override var isSelected: Boolean,
    @JsonKey(value = "Settled")
    @get:JvmName("settled") val settled: Boolean,
    @JsonKey(value = "SettlementStatus")
    @get:JvmName("settlementStatus") val settlementStatus: String,
    @JsonKey(value = "SettlementStatusShowName")
    @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @JsonKey(value = "ValidForSettlement")
    @get:JvmName("validForSettlement") val validForSettlement: Boolean
) : BillItem(),
    Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement

    /**
     * The text labels the type QueueObj and uses the same key names as the JSON.
     */
    override fun toString(): String = buildString {
        append("QueueObj(Bill=").append(bill).append(", Inquiry=").append(inquiry).append(", isSelected=")
            .append(isSelected).append(", Settled=").append(settled).append(", SettlementStatus=")
            .append(settlementStatus).append(", SettlementStatusShowName=").append(settlementStatusShowName)
            .append(", ValidForSettlement=").append(validForSettlement).append(")")
    }
}
