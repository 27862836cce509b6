/*
 * Immutable result of a payment queue request: its IDs, an optional payment link, totals, and the
 * queued bill inquiry results, which may be null.
 */
package ir.elrira.ghabzino.model.api

import java.util.ArrayList

data class PaymentQueueOutput(
    val PaymentID: Long,
    val PaymentKey: String,
    val PaymentLink: String?,
    val QueueDescription: String,
    val QueueID: Long,
    val QueueObjects: ArrayList<BillInquiryOutput>?,
    val TotalAmount: Long,
    val TotalBillsCount: Long
)
