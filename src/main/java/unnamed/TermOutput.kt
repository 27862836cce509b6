/*
 * Gson-mapped result holding mid-term and final-term CommunicationBill values plus an Inquiry, all
 * overriding ResultBase members.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TermOutput(
        @SerializedName("FinalTerm")
        override val finalTerm: CommunicationBill,
        @SerializedName("Inquiry")
        override val inquiry: Inquiry,
        @SerializedName("MidTerm")
        override val midTerm: CommunicationBill
) : ResultBase() {
    /**
     * Lists fields by their JSON key names under the label Output.
     */
    override fun toString(): String {
        return "Output(FinalTerm=$finalTerm, Inquiry=$inquiry, MidTerm=$midTerm)"
    }
}
