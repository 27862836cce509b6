/*
 * Request and response types for one top-up purchase history entry, with a payment object that
 * carries service and SIM type details.
 */
package ir.elrira.ghabzino.model.api.historyDetails

import ir.elrira.ghabzino.model.api.history.PaymentObject

class GetEndUserTopUpProductPurchaseHistoryDetail {
    data class Input(override val ID: Long) : HistoryDetails.Input()

    class Output : HistoryDetails.Output()

    /**
     * Adds four non-null strings to PaymentObject, and each of Service and SimType is paired with
     * a ShowName counterpart.
     */
    data class TopUpPaymentObject(
        val Service: String,
        val ServiceShowName: String,
        val SimType: String,
        val SimTypeShowName: String,
    ) : PaymentObject()
}
