/*
 * Request and response types for one car toll payment history entry, built on the HistoryDetails
 * base types.
 */
package ir.elrira.ghabzino.model.api.historyDetails

class GetEndUserCarTollBillPaymentHistoryDetail {

    data class Input(override val ID: Long) : HistoryDetails.Input()

    class Output : HistoryDetails.Output()
}
