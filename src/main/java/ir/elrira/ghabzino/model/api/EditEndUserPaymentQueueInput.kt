/*
 * Carries a new description for the payment-queue entry picked by QueueID.
 */
package ir.elrira.ghabzino.model.api

data class EditEndUserPaymentQueueInput(
    val QueueDescription: String,
    val QueueID: Long
)
