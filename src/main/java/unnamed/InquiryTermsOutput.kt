/*
 * Holds a Gson-mapped inquiry result with mid-term and final-term bills, overriding ResultBase's
 * properties; toString prints them under the Output label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryTermsOutput(
    @SerializedName("FinalTerm")
    override val finalTerm: CommunicationBill,
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    @SerializedName("MidTerm")
    override val midTerm: CommunicationBill
) : ResultBase() {

    override fun toString(): String {
        return "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
    }
}
