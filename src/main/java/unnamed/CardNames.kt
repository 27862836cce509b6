package unnamed

// The card models' fields under the lowerCamel names the card and payment screens read them by.

var ShaparakCard.cardName: String
    get() = CardName
    set(value) {
        CardName = value
    }
val ShaparakCard.pan: String? get() = Pan

val DirectPaymentCard.cardID: String? get() = CardID
val DirectPaymentCard.maskedPan: String get() = MaskedPan
val DirectPaymentCard.bankID: Long get() = BankID

val KahrobaCard.bankShowName: String get() = BankShowName
val KahrobaCard.maskPan: String get() = MaskPan

val TransferOutput.sourceBankID: Long get() = SourceBankID
val TransferOutput.destinationBankID: Long get() = DestinationBankID
val TransferOutput.sourceMaskedPan: String get() = SourceMaskedPan
val TransferOutput.destinationPan: String get() = DestinationPan
val TransferOutput.destinationCardHolderName: String get() = DestinationCardHolderName
val TransferOutput.amount: Long get() = Amount
val TransferOutput.uniqueID: String get() = UniqueID

val OtpResult.nextRequestInSeconds: Long get() = NextOtpRequestInSeconds
val OtpResult.nextOtpRequestInSeconds: Long get() = NextOtpRequestInSeconds

/** A pinned card is one marked favourite (Favorite). */
val ShaparakCard.isPin: Boolean get() = Favorite
