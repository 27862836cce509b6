/*
 * Holds a country response that Gson fills from PascalCase JSON keys. It carries the country ID
 * and name, an IP address, two Boolean flags, and the descriptions, button names and link for a
 * wallet offer. Every value is passed through as received, with no parsing or validation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin types are non-null, but Gson does not apply this constructor's null checks, so a
 * missing String key can still leave a field null.
 */
data class CountryWalletOutput
    (
    @SerializedName("CountryID") val countryID: String,
    @SerializedName("CountryName") val countryName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("IpAddress") val ipAddress: String,
    @SerializedName("OutOfRange") val outOfRange: Boolean,
    @SerializedName("OfferWallet") val offerWallet: Boolean,
    @SerializedName("WalletDescription") val walletDescription: String,
    @SerializedName("WalletOfferButtonShowName") val walletOfferButtonShowName: String,
    @SerializedName("MoreInfoAboutWalletOfferButtonShowName") val moreInfoAboutWalletOfferButtonShowName: String,
    @SerializedName("MoreInfoAboutWalletOfferButtonLink") val moreInfoAboutWalletOfferButtonLink: String
) {
    // Prints all ten fields under the label Output, the same label ChargeOutput.toString uses.
    override fun toString(): String =
        "Output(CountryID=$countryID, CountryName=$countryName, Description=$description, " +
            "IpAddress=$ipAddress, OutOfRange=$outOfRange, OfferWallet=$offerWallet, " +
            "WalletDescription=$walletDescription, WalletOfferButtonShowName=$walletOfferButtonShowName, " +
            "MoreInfoAboutWalletOfferButtonShowName=$moreInfoAboutWalletOfferButtonShowName, " +
            "MoreInfoAboutWalletOfferButtonLink=$moreInfoAboutWalletOfferButtonLink)"
}
