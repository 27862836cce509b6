/*
 * Wraps a replaceable list of PaymentGateway entries in an open, subclassable class.
 */
package ir.elrira.ghabzino.model.api.payment

open class GetPaymentGatewayListOutput(
    var PaymentGatewayList : ArrayList<PaymentGateway>
)
