/*
 * Asks for an extended fixed-line inquiry on one number, with the MidTerm flag choosing the bill.
 */
package ir.elrira.ghabzino.model.api

data class FixedLineExtendedBillInquiryInput(
    val FixedLineNumber: String,
    val MidTerm: Boolean
)
