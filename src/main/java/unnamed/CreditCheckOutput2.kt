package unnamed

/**
 * Every amount field is a Long, and insufficientCreditBalanceAmount is a Boolean flag.
 */
data class CreditCheckOutput2(
    @i55("Description")
    override val description: String,
    @i55("InsufficientCreditBalanceAmount")
    override val insufficientCreditBalanceAmount: Boolean,
    @i55("NeededCreditAmount")
    override val neededCreditAmount: Long,
    @i55("TotalAmount")
    override val totalAmount: Long,
    @i55("NajiWalletBalance")
    override val najiWalletBalance: Long,
    @i55("FeeAmount")
    override val feeAmount: Long,
    @i55("Amount")
    override val amount: Long,
    @i55("UnitAmount")
    override val unitAmount: Long
): BillingSummary() {
    /**
     * Replaces the generated text: it is labelled Output rather than with the class name, and each
     * field shows under its capitalised annotation key.
     */
    override fun toString(): String =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, " +
            "NajiWalletBalance=$najiWalletBalance, FeeAmount=$feeAmount, Amount=$amount, UnitAmount=$unitAmount)"
}
