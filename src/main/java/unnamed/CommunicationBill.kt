package unnamed

import ir.elrira.whygoogle.helper.formatAmount

data class CommunicationBill constructor(
    @field:JsonName("Amount") val amount: Long,
    @field:JsonName("BillID") val billID: String?,
    @field:JsonName("Cycle") val cycle: String,
    @field:JsonName("ExtraInfo") val extraInfo: String,
    @field:JsonName("PaymentID") val paymentID: String,
    @field:JsonName("PaymentStatus") val paymentStatus: String,
    @field:JsonName("PaymentStatusShowName") val paymentStatusShowName: String?,
    @field:JsonName("USSDCode") val USSDCode: String,
    @field:JsonName("ValidForPayment") val validForPayment: Boolean,

    @field:JsonName("isSelected") var isSelected: Boolean = false,

    @field:JsonName("cycleName") var cycleName: String = "",

    @field:JsonName("Settled") @get:JvmName("settled") val settled: Boolean,
    @field:JsonName("SettlementStatus") @get:JvmName("settlementStatus") val settlementStatus: String,
    @field:JsonName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @field:JsonName("ValidForSettlement") @get:JvmName("validForSettlement") val validForSettlement: Boolean
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement

    /**
     * These checks require an exact, case-sensitive match on PaymentStatus.
     */
    val isCreditor: Boolean
        get() = paymentStatus == "Creditor"

    val isValidForPayment: Boolean
        get() = paymentStatus == "ValidForPayment"

    val isMidTerm: Boolean
        get() = cycleName == "میان\u200cدوره" || cycleName == "بدهی به\u200cروز"

    val isFinalTerm: Boolean
        get() = cycleName == "پایان\u200cدوره"

    /**
     * A zero or negative Amount gives null instead of a formatted value.
     */
    val formattedAmount: SpanText?
        get() = if (amount > 0) SpanText(amount.formatAmount()) else null

    /**
     * Null whenever BillID is null, whatever PaymentID holds.
     */
    val billToPay: BillToPay?
        get() = billID?.let { BillToPay(it, paymentID, amount) }
}
