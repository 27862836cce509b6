/*
 * Bundles an inquiry ID, an OTP code and a type/value pair for JSON with capitalized keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpInput5(
    @SerializedName("InquiryID")
    val InquiryID: Long?,
    @SerializedName("OtpCode")
    val OtpCode: String,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("Value")
    val Value: String
) {
    /**
     * Labels itself "Input" instead of the class name.
     */
    override fun toString(): String =
        "Input(InquiryID=$InquiryID, OtpCode=$OtpCode, Type=$Type, Value=$Value)"
}
