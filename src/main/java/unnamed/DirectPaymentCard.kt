package unnamed

/**
 * bankShowName and bankIcon are constructor vars, so reassigning them changes equals and hashCode.
 */
data class DirectPaymentCard(
    @JsonName("BankID") val BankID: Long,
    @JsonName("CardID") val CardID: String?,
    @JsonName("MaskedPan") val MaskedPan: String,
    @JsonName("bankShowName") var bankShowName: String = "",
    @JsonName("bankIcon") var bankIcon: String = ""
) {
    override fun toString(): String {
        return "DirectPaymentCard(BankID=${BankID}, CardID=${CardID}, MaskedPan=${MaskedPan}, bankShowName=${bankShowName}, bankIcon=${bankIcon})"
    }
}
