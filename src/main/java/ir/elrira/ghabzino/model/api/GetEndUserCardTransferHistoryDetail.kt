/*
 * Pairs a card transfer detail request, keyed by ID, with its amount-and-result response.
 */
package ir.elrira.ghabzino.model.api

class GetEndUserCardTransferHistoryDetail {
    data class Input(
        val ID: Long,
    )

    data class Output(
        val Amount: Long,
        val PaymentObject: ShaparakCardTransferRequest.TransferResult,
    )
}
