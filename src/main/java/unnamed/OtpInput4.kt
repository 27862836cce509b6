/*
 * Pairs a unique ID with an OTP code, which Gson serializes under the keys UniqueID and OtpCode.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpInput4(
    @SerializedName("UniqueID")
    override val uniqueID: String,
    @SerializedName("OtpCode")
    override val otpCode: String
) : OtpBase() {
    override fun toString(): String = "Input(UniqueID=$uniqueID, OtpCode=$otpCode)"
}
