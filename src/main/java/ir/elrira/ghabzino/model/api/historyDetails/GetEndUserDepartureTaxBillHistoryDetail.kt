/*
 * Request and response types for one departure tax bill history entry, built on the HistoryDetails
 * base types.
 */
package ir.elrira.ghabzino.model.api.historyDetails

class GetEndUserDepartureTaxBillHistoryDetail {
    data class Input(override val ID: Long) : HistoryDetails.Input()

    class Output : HistoryDetails.Output()
}
