/*
 * Wraps one combined mobile number and national ID string, sent as JSON under one key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MobileNationalIdInput(
    @SerializedName("MobileNumberAndNationalID") val mobileNumberAndNationalID: String
) {
    override fun toString(): String = "Input(MobileNumberAndNationalID=$mobileNumberAndNationalID)"
}
