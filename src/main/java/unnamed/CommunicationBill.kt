/*
 * Gson-mapped communication bill that derives payment and cycle flags from its string fields and
 * exposes its settlement fields through the Java-style Settlement getters. Each derived property
 * reads the stored fields on every access, so changing the mutable cycleName changes isMidTerm and
 * isFinalTerm on the next read.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.whygoogle.helper.formatAmount

data class CommunicationBill constructor(
    @field:SerializedName("Amount") val amount: Long,
    @field:SerializedName("BillID") val billID: String?,
    @field:SerializedName("Cycle") val cycle: String,
    @field:SerializedName("ExtraInfo") val extraInfo: String,
    @field:SerializedName("PaymentID") val paymentID: String,
    @field:SerializedName("PaymentStatus") val paymentStatus: String,
    @field:SerializedName("PaymentStatusShowName") val paymentStatusShowName: String?,
    @field:SerializedName("USSDCode") val USSDCode: String,
    @field:SerializedName("ValidForPayment") val validForPayment: Boolean,

    @field:SerializedName("isSelected") var isSelected: Boolean = false,

    @field:SerializedName("cycleName") var cycleName: String = "",

    @field:SerializedName("Settled") @get:JvmName("settled") val settled: Boolean,
    @field:SerializedName("SettlementStatus") @get:JvmName("settlementStatus") val settlementStatus: String,
    @field:SerializedName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @field:SerializedName("ValidForSettlement") @get:JvmName("validForSettlement") val validForSettlement: Boolean
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement

    /**
     * isCreditor and isValidForPayment compare paymentStatus with exact, case-sensitive strings,
     * so at most one of them is true; neither reads the separate validForPayment field.
     */
    val isCreditor: Boolean
        get() = paymentStatus == "Creditor"

    val isValidForPayment: Boolean
        get() = paymentStatus == "ValidForPayment"

    /**
     * Both cycle checks match cycleName against fixed labels that contain a zero-width non-joiner,
     * so the labels must match exactly.
     */
    val isMidTerm: Boolean
        get() = cycleName == "میان\u200cدوره" || cycleName == "بدهی به\u200cروز"

    val isFinalTerm: Boolean
        get() = cycleName == "پایان\u200cدوره"

    /**
     * Zero or negative amounts give null instead of a formatted text.
     */
    val formattedAmount: SpanText?
        get() = if (amount > 0) SpanText(amount.formatAmount()) else null

    /**
     * Null when billID is null; otherwise pairs billID with paymentID and amount.
     */
    val billToPay: BillToPay?
        get() = billID?.let { BillToPay(it, paymentID, amount) }
}
