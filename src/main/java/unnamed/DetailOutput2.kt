package unnamed

data class DetailOutput2(
    @JsonKey("Detail")
    val Detail: NajiInquiryHistoryDetail
) {
    /**
     * Prints as "Output", which is shared with other response types.
     */
    override fun toString(): String = "Output(Detail=$Detail)"
}
