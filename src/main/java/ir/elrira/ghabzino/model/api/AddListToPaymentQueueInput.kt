/*
 * Groups several queue objects for one queue, with an optional description.
 */
package ir.elrira.ghabzino.model.api

data class AddListToPaymentQueueInput(
    val QueueDescription: String?,
    val QueueID: Long,
    val QueueObjects: List<QueueObject>
)
