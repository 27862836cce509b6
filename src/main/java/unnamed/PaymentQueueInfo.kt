package unnamed

import java.util.ArrayList

/**
 * PaymentLink and QueueObjects may be null; every other field is required.
 */
data class PaymentQueueInfo(
    @i55("PaymentID")override val paymentID: Long,
    @i55("PaymentKey")override val paymentKey: String,
    @i55("PaymentLink")override val paymentLink: String?,
    @i55("QueueDescription")override val queueDescription: String,
    @i55("QueueID")override val queueID: Long,
    @i55("QueueObjects")override val queueObjects: ArrayList<QueueItem>?,
    @i55("TotalAmount")override val totalAmount: Long,
    @i55("TotalBillsCount")override val totalBillsCount: Long
) : PaymentQueueBase() {
    /**
     * The printed label is "Output", not the class name, as in PaymentTotals.
     */
    override fun toString(): String =
        "Output(PaymentID=$paymentID, PaymentKey=$paymentKey, PaymentLink=$paymentLink, QueueDescription=$queueDescription, QueueID=$queueID, QueueObjects=$queueObjects, TotalAmount=$totalAmount, TotalBillsCount=$totalBillsCount)"
}
