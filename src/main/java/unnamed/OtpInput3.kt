/*
 * Carries an OTP code and unique ID, which Gson maps to and from the JSON names OtpCode and
 * UniqueID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpInput3(
    @SerializedName("OtpCode")
    override val otpCode: String,
    @SerializedName("UniqueID")
    override val uniqueID: String
): OtpBase() {
    override fun toString(): String = "Input(OtpCode=${this.otpCode}, UniqueID=${this.uniqueID})"
}
