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
