/*
 * Request and response shapes for editing one inquiry history entry: Input carries the new
 * description, favorite flag and target ID, and Output returns the entry as an InquiryHistoryItem
 * subtype.
 */
package ir.elrira.ghabzino.model.api.history

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistoryItem

class EditEndUserInquiryHistoryDetail {

    data class Input(
        val InquiryDescription: String?,
        val InquiryFavorite: Boolean,
        val InquiryID: Long
    )

    data class Output(
        override var Description: String?,
        override var Favorite: Boolean,
        override var ID: Long,
        override var Type: String,
        override var Value: String,
        override var ValueShowName: String
    ) :
        InquiryHistoryItem()

}
