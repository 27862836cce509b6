package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to an extended bill inquiry's pre-check: the request's token, and whether a code was
 * sent for it (with the text to show, the SMS pattern and when another may be asked for); a paid
 * request also names its cost, the wallet's balance and what it lacks, with the terms to accept.
 */
data class BillExtendedInquiryRequestPreCheckOutput(
    @SerializedName("UniqueID") val uniqueID: String,
    @SerializedName("Token") val token: String,
    @SerializedName("OtpRequired") val otpRequired: Boolean,
    @SerializedName("OtpMessageDescription") val otpMessageDescription: String?,
    @SerializedName("OtpMessageRegex") val otpMessageRegex: String?,
    @SerializedName("NextOtpRequestInSeconds") val nextOtpRequestInSeconds: Long,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("TotalAmount") val totalAmount: Long = 0,
    @SerializedName("NajiWalletBalance") val najiWalletBalance: Long = 0,
    @SerializedName("NeededCreditAmount") val neededCreditAmount: Long = 0,
    @SerializedName("InsufficientCreditBalanceAmount") val insufficientCreditBalanceAmount: Boolean = false
)
