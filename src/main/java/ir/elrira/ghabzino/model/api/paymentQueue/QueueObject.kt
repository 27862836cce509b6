/*
 * Holds one queued bill's IDs and amount; here PaymentID is a String.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

data class QueueObject(
    val BillID: String,
    val InquiryID: Long,
    val PaymentID: String,
    val amount: Long
)
