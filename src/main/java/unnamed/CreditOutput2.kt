package unnamed

/**
 * Each BillingSummary value is overridden here; every amount and balance is a Long.
 */
data class CreditOutput2(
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
    /**
     * Prints the label Output rather than CreditOutput2 and lists every field, so update this
     * string whenever a field is added or renamed.
     */
    override fun toString() =
        "Output(Description=$Description, InsufficientCreditBalanceAmount=$InsufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$NeededCreditAmount, TotalAmount=$TotalAmount, NajiWalletBalance=$NajiWalletBalance, " +
            "FeeAmount=$FeeAmount, Amount=$Amount, UnitAmount=$UnitAmount)"
}
