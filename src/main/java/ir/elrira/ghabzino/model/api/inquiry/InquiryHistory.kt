/*
 * Concrete history entry that turns every abstract field of InquiryHistoryItem into a mutable
 * constructor property.
 */
package ir.elrira.ghabzino.model.api.inquiry

data class InquiryHistory(
    override var Description: String?,
    override var Favorite: Boolean,
    override var ID: Long,
    override var Type: String,
    override var Value: String,
    override var ValueShowName: String
) : InquiryHistoryItem()
