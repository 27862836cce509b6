/*
 * Request body listing the BillToPay entries to take out of queue QueueID.
 */
package ir.elrira.ghabzino.model.api

data class RemoveListFromPaymentQueueInput(
    val Bills: List<BillToPay>,
    val QueueID: Long
)
