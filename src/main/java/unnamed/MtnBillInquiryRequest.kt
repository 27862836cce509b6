package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Irancell bill inquiry: the mobile number and what is asked of its bill ("Debt").
 */
data class MtnBillInquiryRequest(
    @SerializedName("MobileNumber") val MobileNumber: String,
    @SerializedName("Target") val Target: String
)
