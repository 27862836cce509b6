/*
 * Pairs a history ID with an inquiry type that may be null.
 */
package ir.elrira.ghabzino.model.api

data class HistoryDetail(
    val HistoryID: Long,
    val InquiryType: String?
)
