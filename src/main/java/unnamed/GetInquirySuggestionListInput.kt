package unnamed

import com.google.gson.annotations.SerializedName

/** The inquiry type whose related services are suggested. */
data class GetInquirySuggestionListInput(
    @SerializedName("InquiryType") val InquiryType: String
)
