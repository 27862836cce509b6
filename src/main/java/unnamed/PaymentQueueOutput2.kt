package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only PaymentLink and QueueObjects may be null, so readers must check those two. Amount and count
 * are Long.
 */
data class PaymentQueueOutput2(
    @SerializedName("PaymentID")
    override val PaymentID: Long,
    @SerializedName("PaymentKey")
    override val PaymentKey: String,
    @SerializedName("PaymentLink")
    override val PaymentLink: String?,
    @SerializedName("QueueDescription")
    override val QueueDescription: String,
    @SerializedName("QueueID")
    override val QueueID: Long,
    @SerializedName("QueueObjects")
    override val QueueObjects: ArrayList<QueueItem>?,
    @SerializedName("TotalAmount")
    override val TotalAmount: Long,
    @SerializedName("TotalBillsCount")
    override val TotalBillsCount: Long,
) : PaymentQueueBase() {
    /**
     * Prints the PaymentKey and every queue item in full.
     */
    override fun toString(): String {
        return "Output(PaymentID=$PaymentID, PaymentKey=$PaymentKey, PaymentLink=$PaymentLink, QueueDescription=$QueueDescription, QueueID=$QueueID, QueueObjects=$QueueObjects, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
    }
}
