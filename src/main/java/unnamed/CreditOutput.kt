package unnamed

import com.google.gson.annotations.SerializedName

data class CreditOutput(
    @SerializedName(value = "Description")
    override val Description: String,
    @SerializedName("InsufficientCreditBalanceAmount")
    override val InsufficientCreditBalanceAmount: Boolean,
    @SerializedName(value = "NeededCreditAmount")
    override val NeededCreditAmount: Long,
    @SerializedName("TotalAmount")
    override val TotalAmount: Long,
    @SerializedName("NajiWalletBalance")
    override val NajiWalletBalance: Long,
    @SerializedName(value = "FeeAmount")
    override val FeeAmount: Long,
    @SerializedName("Amount")
    override val Amount: Long,
    @SerializedName("UnitAmount")
    override val UnitAmount: Long
) : BillingSummary() {

    /**
     * This replaces the generated data-class toString, so any new property must be added here by
     * hand.
     */
    override fun toString(): String {
        return "Output(Description=$Description," +
                " InsufficientCreditBalanceAmount=$InsufficientCreditBalanceAmount," +
                " NeededCreditAmount=$NeededCreditAmount," +
                " TotalAmount=$TotalAmount," +
                " NajiWalletBalance=$NajiWalletBalance," +
                " FeeAmount=$FeeAmount," +
                " Amount=$Amount," +
                " UnitAmount=$UnitAmount" +
                ")"
    }
}
