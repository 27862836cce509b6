package unnamed

/**
 * All three fields override OutputBase members. Inquiry is non-null here, unlike in
 * BillInquiryOutput4.
 */
data class TermResultOutput(
    @i55("FinalTerm")
    override val finalTerm: CommunicationBill,
    @i55("Inquiry")
    override val inquiry: Inquiry,
    @i55("MidTerm")
    override val midTerm: CommunicationBill
) : ResultBase() {
    override fun toString(): String =
        "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
}
