/*
 * Pairs a history ID with an optional inquiry type, and RemoveEndUserPaymentHistoryDetail sends a
 * list of these.
 */
package ir.elrira.ghabzino.model.api.historyDetails

data class HistoryDetail(
    val HistoryID: Long,
    val InquiryType: String?,
)
