package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentQueueOutput (

    @SerializedName("PaymentID")
    override  val PaymentID : Long,
    @SerializedName("PaymentKey")
    override val PaymentKey : String,
    @SerializedName("PaymentLink")
    override val PaymentLink : String?,
    @SerializedName("QueueDescription")
    override  val QueueDescription : String,
    @SerializedName("QueueID")
    override val QueueID : Long,
    @SerializedName("QueueObjects")
    override val QueueObjects : ArrayList<QueueItem>?,
    @SerializedName("TotalAmount")
    override val TotalAmount : Long,
    @SerializedName("TotalBillsCount")
    override val TotalBillsCount : Long
) : PaymentQueueBase() {

    // Printed under the short model name "Output"
    override fun toString(): String =
        "Output(PaymentID=$PaymentID, PaymentKey=$PaymentKey, PaymentLink=$PaymentLink, " +
            "QueueDescription=$QueueDescription, QueueID=$QueueID, QueueObjects=$QueueObjects, " +
            "TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
}
