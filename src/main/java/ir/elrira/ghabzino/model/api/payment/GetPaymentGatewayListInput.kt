/*
 * Immutable pair of Long values: a queue ID and a total bill count.
 */
package ir.elrira.ghabzino.model.api.payment

data class GetPaymentGatewayListInput (
    val QueueID: Long,
    val TotalBillsCount: Long
)
