/*
 * Carries the edits for one inquiry-history record, picked by InquiryID; the description may be
 * null while the favorite flag is always sent.
 */
package ir.elrira.ghabzino.model.api

data class EditEndUserInquiryHistoryDetailInput(
    val InquiryDescription: String?,
    val InquiryFavorite: Boolean,
    val InquiryID: Long
)
