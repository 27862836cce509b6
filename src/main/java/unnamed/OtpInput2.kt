/*
 * Carries an OTP code with its unique ID, overriding both properties that OtpBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpInput2(
    @SerializedName("OtpCode")
    override val otpCode: String,
    @SerializedName("UniqueID")
    override val uniqueID: String
) : OtpBase() {
    override fun toString(): String = "Input(OtpCode=$otpCode, UniqueID=$uniqueID)"
}
