package unnamed

data class InquiryOutput3(
    @field:i55("ExtraInfo") val ExtraInfo: String,
    @field:i55("HasRecentInquiry") val HasRecentInquiry: Boolean,
    @field:i55("Message") val Message: String?,
    @field:i55("RecentInquiryDateTime") val RecentInquiryDateTime: String?
) {
    /**
     * Prints under the name "Output" rather than InquiryOutput3, which is what a data class's
     * generated toString would show.
     */
    override fun toString(): String =
        "Output(ExtraInfo=$ExtraInfo, HasRecentInquiry=$HasRecentInquiry, Message=$Message, RecentInquiryDateTime=$RecentInquiryDateTime)"
}
