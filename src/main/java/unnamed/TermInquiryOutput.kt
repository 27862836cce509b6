package unnamed

/**
 * Constructor order puts finalTerm before midTerm, so destructuring yields final term first.
 */
data class TermInquiryOutput(
    @i55("FinalTerm")
    override val finalTerm: CommunicationBill,
    @i55("Inquiry")
    override val inquiry: Inquiry,
    @i55("MidTerm")
    override val midTerm: CommunicationBill
) : ResultBase() {

    // Textual form uses the "Output" label and the serialized field names.
    override fun toString(): String =
        "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
}
