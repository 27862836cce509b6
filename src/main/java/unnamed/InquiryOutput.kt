package unnamed

data class InquiryOutput(
    @i55("Inquiry")
    val Inquiry: Inquiry,
    @i55("Result")
    val result: PostResult
) {
    /**
     * The label is "Output", the same one BillInquiryOutput2 prints.
     */
    override fun toString(): String {
        return "Output(Inquiry=$Inquiry, Result=$result)"
    }
}
