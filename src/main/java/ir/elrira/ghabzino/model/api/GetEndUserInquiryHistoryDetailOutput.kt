/*
 * The list may be null regardless of the separate Long count.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserInquiryHistoryDetailOutput(
    val inquiryHistory: List<InquiryHistory>?,
    val totalInquiryHistoryCount: Long,
)
