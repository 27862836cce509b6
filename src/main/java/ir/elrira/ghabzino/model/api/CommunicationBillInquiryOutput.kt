/*
 * Pairs the final-term and mid-term bills with the inquiry record from one response.
 */
package ir.elrira.ghabzino.model.api

data class CommunicationBillInquiryOutput(
    val FinalTerm: CommunicationBill,
    val Inquiry: InquiryHistory,
    val MidTerm: CommunicationBill
) {
    @get:JvmName("inquiry") val inquiry get() = Inquiry
}
