/*
 * Pairs a mutable queue list with a separately stored count.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserPaymentQueuesOutput(
    val PaymentQueues: ArrayList<PaymentQueue>,
    val PaymentQueuesCount: Long,
)
