/*
 * Carries one payment queue as read from JSON, binding each serialized field to a property that
 * PaymentQueueBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality and hashing cover all eight constructor properties; paymentLink and
 * queueObjects may be null.
 */
data class PaymentQueue(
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
    override val totalBillsCount: Long

) : PaymentQueueBase() {

    /**
     * Replaces the generated text with output that starts with "Output(" and uses the serialized
     * field names.
     */
    override fun toString(): String =
        "Output(PaymentID=$paymentID, PaymentKey=$paymentKey, PaymentLink=$paymentLink, " +
            "QueueDescription=$queueDescription, QueueID=$queueID, QueueObjects=$queueObjects, " +
            "TotalAmount=$totalAmount, TotalBillsCount=$totalBillsCount)"
}
