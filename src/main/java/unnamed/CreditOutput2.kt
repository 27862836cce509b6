/*
 * Gson-mapped billing result whose JSON keys fill properties that override BillingSummary, so code
 * typed against BillingSummary reads these values. The amounts are Long values and one flag marks
 * an insufficient credit balance.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreditOutput2(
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
) : BillingSummary() {
    /**
     * Replaces the generated data-class text with an "Output(...)" label that uses the JSON key
     * names and includes all eight properties.
     */
    override fun toString() =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, NajiWalletBalance=$najiWalletBalance, " +
            "FeeAmount=$feeAmount, Amount=$amount, UnitAmount=$unitAmount)"
}
