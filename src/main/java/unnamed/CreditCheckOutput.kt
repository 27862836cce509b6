package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The hand-written toString prints all eight fields in constructor order. A new property is left
 * out of it unless added by hand. Equality, hashCode and copy still cover every constructor field.
 * Amounts are Long.
 */
data class CreditCheckOutput (
    @SerializedName("Description")
    override val Description: String,
    @SerializedName("InsufficientCreditBalanceAmount")
    override val InsufficientCreditBalanceAmount: Boolean,
    @SerializedName("NeededCreditAmount")
    override val NeededCreditAmount: Long,
    @SerializedName("TotalAmount")
    override val TotalAmount: Long,
    @SerializedName("NajiWalletBalance")
    override val NajiWalletBalance: Long,
    @SerializedName("FeeAmount")
    override val FeeAmount: Long,
    @SerializedName("Amount")
    override val Amount: Long,
    @SerializedName("UnitAmount")
    override val UnitAmount: Long
) : BillingSummary() {

    // Printed under the short model name "Output"
    override fun toString(): String =
        "Output(Description=$Description, InsufficientCreditBalanceAmount=$InsufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$NeededCreditAmount, TotalAmount=$TotalAmount, " +
            "NajiWalletBalance=$NajiWalletBalance, FeeAmount=$FeeAmount, Amount=$Amount, " +
            "UnitAmount=$UnitAmount)"
}
