package unnamed

/**
 * FeeAmount defaults to null but sits before required parameters, so omitting it needs named
 * arguments.
 */
data class CreditPurchaseOutput(
    @field:i55("Description")
    val Description: String,
    @field:i55("InsufficientCreditBalanceAmount")
    val InsufficientCreditBalanceAmount: Boolean,
    @field:i55("NajiWalletBalance")
    val NajiWalletBalance: Long,
    @field:i55("NeededCreditAmount")
    val NeededCreditAmount: Long,
    @field:i55("TotalAmount")
    val TotalAmount: Long,
    @field:i55("FeeAmount")
    val FeeAmount: Long? = null,
    @field:i55("OtpRequired")
    val OtpRequired: Boolean,
    @field:i55("Title")
    val Title: String?,
    @field:i55("UnitAmount")
    val UnitAmount: Long
) {
    /**
     * Labels the text Output; a null FeeAmount or Title prints as null.
     */
    override fun toString(): String {
        return "Output(Description=${this.Description}, " +
                "InsufficientCreditBalanceAmount=${this.InsufficientCreditBalanceAmount}, " +
                "NajiWalletBalance=${this.NajiWalletBalance}, " +
                "NeededCreditAmount=${this.NeededCreditAmount}, " +
                "TotalAmount=${this.TotalAmount}, " +
                "FeeAmount=${this.FeeAmount}, " +
                "OtpRequired=${this.OtpRequired}, " +
                "Title=${this.Title}, " +
                "UnitAmount=${this.UnitAmount})"
    }
}
