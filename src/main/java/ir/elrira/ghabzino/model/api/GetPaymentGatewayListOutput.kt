/*
 * Wraps an ArrayList of PaymentGateway; var lets the whole list be reassigned.
 */
package ir.elrira.ghabzino.model.api

data class GetPaymentGatewayListOutput(var PaymentGatewayList:ArrayList<PaymentGateway>)
