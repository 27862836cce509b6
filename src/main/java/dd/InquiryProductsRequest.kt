package dd

import com.google.gson.annotations.SerializedName

/** The input of InquiryProductsPreCheck: the inquiry's type and the count its fee is worked out for (null leaves it to the server). */
data class InquiryProductsRequest(
    @SerializedName("InquiryType") val InquiryType: String,
    @SerializedName("Amount") val Amount: Long?
)
