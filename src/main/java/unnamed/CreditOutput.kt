/*
 * Gson model of a billing response. Each property reads one PascalCase JSON key and overrides a
 * member of BillingSummary, so callers can treat it as that base type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreditOutput(
    @SerializedName(value = "Description")
    override val description: String,
    @SerializedName("InsufficientCreditBalanceAmount")
    override val insufficientCreditBalanceAmount: Boolean,
    @SerializedName(value = "NeededCreditAmount")
    override val neededCreditAmount: Long,
    @SerializedName("TotalAmount")
    override val totalAmount: Long,
    @SerializedName("NajiWalletBalance")
    override val najiWalletBalance: Long,
    @SerializedName(value = "FeeAmount")
    override val feeAmount: Long,
    @SerializedName("Amount")
    override val amount: Long,
    @SerializedName("UnitAmount")
    override val unitAmount: Long
) : BillingSummary() {

    /**
     * Uses the label "Output" and the JSON key names rather than the data-class default.
     */
    override fun toString(): String {
        return "Output(Description=$description," +
                " InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount," +
                " NeededCreditAmount=$neededCreditAmount," +
                " TotalAmount=$totalAmount," +
                " NajiWalletBalance=$najiWalletBalance," +
                " FeeAmount=$feeAmount," +
                " Amount=$amount," +
                " UnitAmount=$unitAmount" +
                ")"
    }
}
