package unnamed

data class BillInquiryOutput3(
    @JsonName("Detail")
    val Detail: CarIdentificationDocumentsStatus,
    @JsonName("Inquiry")
    val Inquiry: Inquiry,
    ) {

    /**
     * Prints as "Output(...)".
     */
    override fun toString(): String {
        return "Output(Detail=$Detail, Inquiry=$Inquiry)"
    }
}
