package unnamed

/** The user's payment queue as the server returns it: the queued bills, totals and payment link. */
abstract class PaymentQueueBase {
    abstract val paymentID: Long
    abstract val paymentKey: String
    abstract val paymentLink: String?
    abstract val queueDescription: String
    abstract val queueID: Long
    abstract val queueObjects: ArrayList<QueueItem>?
    abstract val totalAmount: Long
    abstract val totalBillsCount: Long
}
