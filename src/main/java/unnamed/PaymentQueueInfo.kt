package unnamed

import java.util.ArrayList

/**
 * PaymentLink and QueueObjects may be null; every other field is required.
 */
data class PaymentQueueInfo(
    @i55("PaymentID")override val PaymentID: Long,
    @i55("PaymentKey")override val PaymentKey: String,
    @i55("PaymentLink")override val PaymentLink: String?,
    @i55("QueueDescription")override val QueueDescription: String,
    @i55("QueueID")override val QueueID: Long,
    @i55("QueueObjects")override val QueueObjects: ArrayList<QueueItem>?,
    @i55("TotalAmount")override val TotalAmount: Long,
    @i55("TotalBillsCount")override val TotalBillsCount: Long
) : PaymentQueueBase() {
    /**
     * The printed label is "Output", not the class name, as in PaymentTotals.
     */
    override fun toString(): String =
        "Output(PaymentID=$PaymentID, PaymentKey=$PaymentKey, PaymentLink=$PaymentLink, QueueDescription=$QueueDescription, QueueID=$QueueID, QueueObjects=$QueueObjects, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
}
