/*
 * Carries a queue ID and a total bill count, both immutable Long values.
 */
package ir.elrira.ghabzino.model.api

data class GetPaymentGatewayListInput(val `QueueID`:Long,val `TotalBillsCount`:Long)
