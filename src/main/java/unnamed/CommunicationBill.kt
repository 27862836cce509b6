package unnamed

data class CommunicationBill constructor(
    @field:JsonName("Amount") val Amount: Long,
    @field:JsonName("BillID") val BillID: String?,
    @field:JsonName("Cycle") val Cycle: String,
    @field:JsonName("ExtraInfo") val ExtraInfo: String,
    @field:JsonName("PaymentID") val PaymentID: String,
    @field:JsonName("PaymentStatus") val PaymentStatus: String,
    @field:JsonName("PaymentStatusShowName") val PaymentStatusShowName: String?,
    @field:JsonName("USSDCode") val USSDCode: String,
    @field:JsonName("ValidForPayment") val ValidForPayment: Boolean,

    @field:JsonName("isSelected") var isSelected: Boolean = false,

    @field:JsonName("cycleName") var cycleName: String = "",

    @field:JsonName("Settled") @get:JvmName("settled") val Settled: Boolean,
    @field:JsonName("SettlementStatus") @get:JvmName("settlementStatus") val SettlementStatus: String,
    @field:JsonName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val SettlementStatusShowName: String,
    @field:JsonName("ValidForSettlement") @get:JvmName("validForSettlement") val ValidForSettlement: Boolean
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = Settled
    override fun getSettlementStatus() = SettlementStatus
    override fun getSettlementStatusShowName() = SettlementStatusShowName
    override fun getValidForSettlement() = ValidForSettlement


    /**
     * These checks require an exact, case-sensitive match on PaymentStatus.
     */
    fun isCreditor(): Boolean {
        return PaymentStatus == "Creditor"
    }

    fun isValidForPayment(): Boolean {
        return PaymentStatus == "ValidForPayment"
    }

    fun isMidTerm(): Boolean {
        return cycleName == "میان\u200cدوره" || cycleName == "بدهی به\u200cروز"
    }
    fun isFinalTerm(): Boolean {
        return cycleName == "پایان\u200cدوره"
    }
    /**
     * A zero or negative Amount gives null instead of a formatted value.
     */
    fun getFormattedAmount(): SpanText? = if (Amount > 0) Amount.formatAmount() else null

    /**
     * Null whenever BillID is null, whatever PaymentID holds.
     */
    fun getBillToPay(): BillToPay? = BillID?.let { BillToPay(it, PaymentID, Amount) }
}
