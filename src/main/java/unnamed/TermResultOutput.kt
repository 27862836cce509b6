/*
 * Holds the mid-term and final-term CommunicationBill amounts together with their Inquiry,
 * overriding all three properties that ResultBase declares; toString labels it Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TermResultOutput(
    @SerializedName("FinalTerm")
    override val finalTerm: CommunicationBill,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    @SerializedName("MidTerm")
    override val midTerm: CommunicationBill
) : ResultBase() {
    override fun toString(): String =
        "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
}
