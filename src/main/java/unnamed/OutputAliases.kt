package unnamed

/** A failed call of the newer client, under the name the Naji and vehicle inquiry screens use. */
typealias Failure = ApiFailure

/** The wallet payment pre-checks' answer (the Report...WalletPaymentPreCheck and top-up wallet pre-check calls). */
typealias WalletPreCheckOutput = InsufficientCreditOutput
