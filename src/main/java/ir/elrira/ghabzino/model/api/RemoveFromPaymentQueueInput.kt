/*
 * Request body identifying one bill, by bill ID and payment ID, inside queue QueueID.
 */
package ir.elrira.ghabzino.model.api

data class RemoveFromPaymentQueueInput(
    val BillID: String,
    val PaymentID: String,
    val QueueID: Long
)
