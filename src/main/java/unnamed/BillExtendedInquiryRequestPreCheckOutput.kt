package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to an extended bill inquiry's pre-check: the request's token, and whether a code was
 * sent for it (with the text to show, the SMS pattern and when another may be asked for).
 */
data class BillExtendedInquiryRequestPreCheckOutput(
    @SerializedName("UniqueID") val uniqueID: String,
    @SerializedName("Token") val token: String,
    @SerializedName("OtpRequired") val otpRequired: Boolean,
    @SerializedName("OtpMessageDescription") val otpMessageDescription: String?,
    @SerializedName("OtpMessageRegex") val otpMessageRegex: String?,
    @SerializedName("NextOtpRequestInSeconds") val nextOtpRequestInSeconds: Long
)
