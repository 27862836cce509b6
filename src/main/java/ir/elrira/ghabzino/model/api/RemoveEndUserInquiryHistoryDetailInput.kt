/*
 * Request body wrapping a single numeric InquiryID for removing an inquiry history detail.
 */
package ir.elrira.ghabzino.model.api

data class RemoveEndUserInquiryHistoryDetailInput(
    val InquiryID: Long
)
