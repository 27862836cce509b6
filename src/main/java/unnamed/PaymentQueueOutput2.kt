/*
 * Gson-mapped payment queue result. It holds the payment and queue IDs, the payment key, the queue
 * description, and totals for amount and bill count. The payment link and the queue item list are
 * nullable, so either may be absent from the response.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentQueueOutput2(
    @SerializedName("PaymentID")
    override val paymentID: Long,
    @SerializedName("PaymentKey")
    override val paymentKey: String,
    @SerializedName("PaymentLink")
    override val paymentLink: String?,
    @SerializedName("QueueDescription")
    override val queueDescription: String,
    @SerializedName("QueueID")
    override val queueID: Long,
    @SerializedName("QueueObjects")
    override val queueObjects: ArrayList<QueueItem>?,
    @SerializedName("TotalAmount")
    override val totalAmount: Long,
    @SerializedName("TotalBillsCount")
    override val totalBillsCount: Long,
) : PaymentQueueBase() {
    /**
     * Prints the JSON key names rather than the property names, with the label "Output".
     */
    override fun toString(): String {
        return "Output(PaymentID=$paymentID, PaymentKey=$paymentKey, PaymentLink=$paymentLink, QueueDescription=$queueDescription, QueueID=$queueID, QueueObjects=$queueObjects, TotalAmount=$totalAmount, TotalBillsCount=$totalBillsCount)"
    }
}
