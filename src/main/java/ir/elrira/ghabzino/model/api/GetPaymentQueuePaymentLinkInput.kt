/*
 * Pairs a gateway ID with a queue ID, gateway first in constructor order.
 */
package ir.elrira.ghabzino.model.api

data class GetPaymentQueuePaymentLinkInput(val `GatewayID`:Long,val `QueueID`:Long)
