/*
 * Holds one bill and payment ID for a queue, where InquiryID and QueueDescription may be null.
 */
package ir.elrira.ghabzino.model.api

data class AddToPaymentQueueInput(
    val BillID: String,
    val InquiryID: Long?,
    val PaymentID: String,
    val QueueDescription: String?,
    val QueueID: Long
)
