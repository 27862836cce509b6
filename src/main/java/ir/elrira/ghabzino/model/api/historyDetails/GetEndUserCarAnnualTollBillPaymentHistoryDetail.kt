/*
 * Request and response types for one car annual toll payment history entry; its payment object
 * adds nothing to PaymentObject.
 */
package ir.elrira.ghabzino.model.api.historyDetails

import ir.elrira.ghabzino.model.api.history.PaymentObject

class GetEndUserCarAnnualTollBillPaymentHistoryDetail {
    data class Input(override val ID: Long) : HistoryDetails.Input()

    class Output : HistoryDetails.Output()

    class CarAnnualTollPaymentObject : PaymentObject()
}
