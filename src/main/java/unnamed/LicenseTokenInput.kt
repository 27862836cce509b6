/*
 * Gson request body carrying one combined license, mobile and national ID string, plus a
 * UniqueToken that stays null unless given.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LicenseTokenInput(
    @SerializedName("LicenseNumberAndMobileNumberAndNationalID")
    val LicenseNumberAndMobileNumberAndNationalID: String,
    @SerializedName("UniqueToken")
    val UniqueToken: String? = null
) {
    override fun toString(): String {
        return "Input(LicenseNumberAndMobileNumberAndNationalID=$LicenseNumberAndMobileNumberAndNationalID, UniqueToken=$UniqueToken)"
    }
}
