/*
 * Purchase gateway request pairing an amount with a purchase type; its response reuses the general
 * gateway list output type.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

import ir.elrira.ghabzino.model.api.payment.GetPaymentGatewayListOutput
import ir.elrira.ghabzino.model.api.payment.PaymentGateway

class GetPurchasePaymentGatewayList {
    data class Input(val Amount: Long,val PurchaseType: String)
    /**
     * This class adds no fields; it passes the list to GetPaymentGatewayListOutput's constructor,
     * so it can be handled wherever that type is expected.
     */
    class Output(PaymentGatewayList: ArrayList<PaymentGateway>): GetPaymentGatewayListOutput(PaymentGatewayList)
}
