/*
 * Gson request pairing a mobile number with its OTP code; toString prints both under the label
 * Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyOtpInput(
    @SerializedName("MobileNumber") val MobileNumber: String, //  شماره موبایل
    @SerializedName("OtpCode") val OtpCode: String,  //کد اعتبار سنجی
) {
    override fun toString() = "Input(MobileNumber=$MobileNumber, OtpCode=$OtpCode)"
}
