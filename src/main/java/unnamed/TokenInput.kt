/*
 * Pairs a combined mobile-number-and-national-ID string with an optional token, which Gson maps to
 * MobileNumberAndNationalID and UniqueToken.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenInput(@SerializedName("MobileNumberAndNationalID")
                      val mobileNumberAndNationalID: String,
                      @SerializedName("UniqueToken")
                      val uniqueToken: String? = null) {

    override fun toString(): String =
        "Input(MobileNumberAndNationalID=$mobileNumberAndNationalID, UniqueToken=$uniqueToken)"
}
