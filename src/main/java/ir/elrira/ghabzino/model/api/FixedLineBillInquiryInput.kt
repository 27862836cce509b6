/*
 * Wraps the fixed-line number sent with a fixed-line bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class FixedLineBillInquiryInput(
    val FixedLineNumber: String
)
