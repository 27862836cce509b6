package unnamed

/** The inquiry type whose related services are suggested. */
data class GetInquirySuggestionListInput(
    @i55("InquiryType") val InquiryType: String
)
