/*
 * Holds a credit balance result parsed from JSON by Gson. Each SerializedName key maps a
 * capitalized JSON field onto a Kotlin property that overrides a member of BillingSummary. Amounts
 * are Long and the shortfall flag is a Boolean.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreditBalanceInfo(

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
    override val unitAmount: Long,

) : BillingSummary() {
    /**
     * toString labels the value Output and prints the JSON key names, not the property names, so
     * logs match the wire fields.
     */
    override fun toString(): String =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, " +
            "NajiWalletBalance=$najiWalletBalance, FeeAmount=$feeAmount, Amount=$amount, UnitAmount=$unitAmount)"
}
