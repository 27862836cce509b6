/*
 * Describes a payment card by bank ID, nullable card ID and masked PAN. The bank display name and
 * icon default to empty strings and stay mutable, so they can be filled in later.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DirectPaymentCard(
    @SerializedName("BankID") val BankID: Long,
    @SerializedName("CardID") val CardID: String?,
    @SerializedName("MaskedPan") val MaskedPan: String,
    @SerializedName("bankShowName") var bankShowName: String = "",
    @SerializedName("bankIcon") var bankIcon: String = ""
) {
    override fun toString(): String {
        return "DirectPaymentCard(BankID=${BankID}, CardID=${CardID}, MaskedPan=${MaskedPan}, bankShowName=${bankShowName}, bankIcon=${bankIcon})"
    }
}
