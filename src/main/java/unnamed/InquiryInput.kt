package unnamed

data class InquiryInput(
    @JsonName("InquiryDescription")
    val InquiryDescription: String?,

    @JsonName("InquiryFavorite")
    val InquiryFavorite: Boolean,

    @JsonName("InquiryID")
    val InquiryID: Long
) {
    /**
     * A null InquiryDescription prints as the text "null".
     */
    override fun toString(): String {
        return "Input(InquiryDescription=${InquiryDescription}, InquiryFavorite=${InquiryFavorite}, InquiryID=${InquiryID})"
    }
}
