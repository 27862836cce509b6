/*
 * Request body carrying the list of HistoryDetail entries to remove from payment history.
 */
package ir.elrira.ghabzino.model.api

data class RemoveEndUserPaymentHistoryDetailInput(
    val HistoryDetails: List<HistoryDetail>
)
