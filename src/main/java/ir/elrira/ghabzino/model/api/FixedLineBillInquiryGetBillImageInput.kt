/*
 * Picks a fixed-line bill image by line number, with MidTerm choosing which bill of the term.
 */
package ir.elrira.ghabzino.model.api

data class FixedLineBillInquiryGetBillImageInput(
    val FixedLineNumber: String,
    val MidTerm: Boolean
)
