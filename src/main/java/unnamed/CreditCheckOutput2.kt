/*
 * Holds a billing summary that Gson decodes: a description, a Boolean insufficient-balance flag,
 * and Long values for needed credit, total, wallet balance, fee, amount and unit amount.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreditCheckOutput2(
    @SerializedName("Description")
    override val description: String,
    @SerializedName("InsufficientCreditBalanceAmount")
    override val insufficientCreditBalanceAmount: Boolean,
    @SerializedName("NeededCreditAmount")
    override val neededCreditAmount: Long,
    @SerializedName("TotalAmount")
    override val totalAmount: Long,
    @SerializedName("NajiWalletBalance")
    override val najiWalletBalance: Long,
    @SerializedName("FeeAmount")
    override val feeAmount: Long,
    @SerializedName("Amount")
    override val amount: Long,
    @SerializedName("UnitAmount")
    override val unitAmount: Long
): BillingSummary() {
    /**
     * Prints every field under its JSON key with an Output prefix, so log lines show the wire
     * names rather than the Kotlin property names.
     */
    override fun toString(): String =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, " +
            "NajiWalletBalance=$najiWalletBalance, FeeAmount=$feeAmount, Amount=$amount, UnitAmount=$unitAmount)"
}
