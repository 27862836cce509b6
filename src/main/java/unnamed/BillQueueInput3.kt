/*
 * Holds bill, payment, inquiry and queue identifiers as a record that Gson maps using the JSON
 * keys given in SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillQueueInput3(
    @SerializedName("BillID") val billID: String,
    @SerializedName("InquiryID") val inquiryID: Long?,
    @SerializedName("PaymentID") val paymentID: String,
    @SerializedName("QueueDescription") val queueDescription: String?,
    @SerializedName("QueueID") val queueID: Long
) {
    /**
     * Prints under the label Input rather than the class name.
     */
    override fun toString(): String =
        "Input(BillID=$billID, InquiryID=$inquiryID, PaymentID=$paymentID, QueueDescription=$queueDescription, QueueID=$queueID)"
}
