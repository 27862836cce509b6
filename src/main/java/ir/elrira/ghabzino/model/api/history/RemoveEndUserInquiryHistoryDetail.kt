/*
 * Request shape for removing one inquiry-history entry, identified by InquiryID.
 */
package ir.elrira.ghabzino.model.api.history

class RemoveEndUserInquiryHistoryDetail {
    data class Input(
        val InquiryID: Long
    )
}
