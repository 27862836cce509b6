/*
 * Request body with one combined mobile number and national ID string, keyed
 * "MobileNumberAndNationalID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MobileNationalIdRequest(
    @SerializedName("MobileNumberAndNationalID")
    val MobileNumberAndNationalID: String,
)
