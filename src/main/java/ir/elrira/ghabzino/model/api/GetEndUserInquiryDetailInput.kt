/*
 * Holds a single Long inquiry ID as an immutable value.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserInquiryDetailInput(
    val InquiryID: Long,
)
