package unnamed

/**
 * A paid product's pre-check as the server returns it: the cost, the wallet's balance and what it
 * lacks, and whether a code is asked for before paying.
 */
abstract class OutputBase {
    abstract val description: String
    abstract val amount: Long
    abstract val insufficientCreditBalanceAmount: Boolean
    abstract val najiWalletBalance: Long
    abstract val neededCreditAmount: Long
    abstract val totalAmount: Long
    abstract val feeAmount: Long?
    abstract val otpRequired: Boolean
    abstract val title: String?
    abstract val unitAmount: Long
    abstract val nextOtpRequestInSeconds: Long
    abstract val otpMessageRegex: String?
    abstract val otpMessageDescription: String?
}
