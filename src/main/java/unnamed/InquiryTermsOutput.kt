package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryTermsOutput(
    @SerializedName("FinalTerm")
    override val FinalTerm: CommunicationBill,
    @SerializedName("Inquiry")
    override val Inquiry: Inquiry,
    @SerializedName("MidTerm")
    override val MidTerm: CommunicationBill
) : OutputBase() {

    /**
     * Labels the value "Output" rather than the class name the data class would print.
     */
    override fun toString(): String {
        return "Output(FinalTerm=$FinalTerm, Inquiry=$Inquiry, MidTerm=$MidTerm)"
    }
}
