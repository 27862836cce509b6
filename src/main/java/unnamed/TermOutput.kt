package unnamed

import com.google.gson.annotations.SerializedName

data class TermOutput(
        @SerializedName("FinalTerm")
        override val FinalTerm: CommunicationBill,
        @SerializedName("Inquiry")
        override val Inquiry: Inquiry,
        @SerializedName("MidTerm")
        override val MidTerm: CommunicationBill
) : OutputBase() {
    /**
     * Overrides the data-class default, so logs name this class Output, not TermOutput.
     */
    override fun toString(): String {
        return "Output(FinalTerm=$FinalTerm, Inquiry=$Inquiry, MidTerm=$MidTerm)"
    }
}
