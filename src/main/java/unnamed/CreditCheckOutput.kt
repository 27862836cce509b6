/*
 * Holds the result of a credit check, read from JSON by Gson through the SerializedName keys, and
 * fills in the abstract properties of BillingSummary so callers can use it as that type. Every
 * amount field is a non-null Long.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The custom toString replaces the one the data class would generate, so logs show "Output(...)"
 * with the JSON key names. Equality and hashing still cover all eight properties.
 */
data class CreditCheckOutput (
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

    // Printed under the short model name "Output"
    override fun toString(): String =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, " +
            "NajiWalletBalance=$najiWalletBalance, FeeAmount=$feeAmount, Amount=$amount, " +
            "UnitAmount=$unitAmount)"
}
