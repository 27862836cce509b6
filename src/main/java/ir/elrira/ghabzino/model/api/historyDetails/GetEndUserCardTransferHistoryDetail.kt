/*
 * Request and response types for one card transfer history entry; this Output does not extend
 * HistoryDetails.Output and instead holds an amount and a transfer result.
 */
package ir.elrira.ghabzino.model.api.historyDetails

import ir.elrira.ghabzino.shaparak.model.ShaparakCardTransferRequest

class GetEndUserCardTransferHistoryDetail {
    data class Input(
        override val ID: Long
    ) : HistoryDetails.Input()

    data class Output(
        val Amount: Long,
        val PaymentObject: ShaparakCardTransferRequest.TransferResult,
    )
}
