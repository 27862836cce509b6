package unnamed

import com.google.gson.annotations.SerializedName

// تأیید رمز یک بار مصرف (OTP)
data class OtpVerificationRequest(
    @SerializedName("OtpCode") override val otpCode: String, // رمز یک بار مصرف
    @SerializedName("UniqueID") override val uniqueID: String // شناسه یکتا
) : OtpBase() {
    // نام نوع در خروجی متنی Input است
    override fun toString(): String = "Input(OtpCode=$otpCode, UniqueID=$uniqueID)"
}
