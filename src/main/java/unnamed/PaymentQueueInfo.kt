/*
 * Describes a payment queue mapped from JSON by Gson: payment identifiers, an optional link,
 * optional queued items and totals. Each property overrides a member of PaymentQueueBase, so code
 * holding the base type reads these values.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PaymentQueueInfo(
    @SerializedName("PaymentID")override val paymentID: Long,
    @SerializedName("PaymentKey")override val paymentKey: String,
    @SerializedName("PaymentLink")override val paymentLink: String?,
    @SerializedName("QueueDescription")override val queueDescription: String,
    @SerializedName("QueueID")override val queueID: Long,
    @SerializedName("QueueObjects")override val queueObjects: ArrayList<QueueItem>?,
    @SerializedName("TotalAmount")override val totalAmount: Long,
    @SerializedName("TotalBillsCount")override val totalBillsCount: Long
) : PaymentQueueBase() {
    /**
     * Labels the output Output rather than the class name; the queued items print through
     * QueueItem's own toString.
     */
    override fun toString(): String =
        "Output(PaymentID=$paymentID, PaymentKey=$paymentKey, PaymentLink=$paymentLink, QueueDescription=$queueDescription, QueueID=$queueID, QueueObjects=$queueObjects, TotalAmount=$totalAmount, TotalBillsCount=$totalBillsCount)"
}
