package unnamed

data class InquiryIdRequest(
    @JsonName("InquiryID")
    val InquiryID: Long
) {
    /**
     * Prints as Input rather than the class name, matching the other request types.
     */
    override fun toString(): String = "Input(InquiryID=$InquiryID)"
}
