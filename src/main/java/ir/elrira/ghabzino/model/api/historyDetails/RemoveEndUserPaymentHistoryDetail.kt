/*
 * Request body listing the history entries to remove, each given as an ID with an optional inquiry
 * type.
 */
package ir.elrira.ghabzino.model.api.historyDetails

class RemoveEndUserPaymentHistoryDetail {
    data class Input(
        val HistoryDetails: List<HistoryDetail>
    )
}
