/*
 * Request body naming one payment queue by its numeric QueueID for removal.
 */
package ir.elrira.ghabzino.model.api

data class RemoveEndUserPaymentQueueInput(
    val QueueID: Long
)
