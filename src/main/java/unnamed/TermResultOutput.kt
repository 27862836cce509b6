package unnamed

/**
 * All three fields override OutputBase members. Inquiry is non-null here, unlike in
 * BillInquiryOutput4.
 */
data class TermResultOutput(
    @i55("FinalTerm")
    override val FinalTerm: CommunicationBill,
    @i55("Inquiry")
    override val Inquiry: Inquiry,
    @i55("MidTerm")
    override val MidTerm: CommunicationBill
) : OutputBase() {
    override fun toString(): String =
        "Output(FinalTerm=$FinalTerm, Inquiry=$Inquiry, MidTerm=$MidTerm)"
}
