package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Constructor order puts finalTerm before midTerm, so destructuring yields final term first.
 */
data class TermInquiryOutput(
    @SerializedName("FinalTerm")
    override val finalTerm: CommunicationBill,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    @SerializedName("MidTerm")
    override val midTerm: CommunicationBill
) : ResultBase() {

    // Textual form uses the "Output" label and the serialized field names.
    override fun toString(): String =
        "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
}
