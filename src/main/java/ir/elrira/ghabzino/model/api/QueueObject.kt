/*
 * Groups a bill ID, a payment ID and a numeric inquiry ID into one value.
 */
package ir.elrira.ghabzino.model.api

data class QueueObject(
    val BillID: String,
    val InquiryID: Long,
    val PaymentID: String
)
