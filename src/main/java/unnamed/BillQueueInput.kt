/*
 * Gson-mapped request pairing bill and payment identifiers with a numeric QueueID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillQueueInput(
    @SerializedName("BillID")
    val BillID: String,
    @SerializedName("PaymentID")
    val PaymentID: String,
    @SerializedName("QueueID")
    val QueueID: Long
) {

    override fun toString(): String {
        return "Input(BillID=$BillID, PaymentID=$PaymentID, QueueID=$QueueID)"
    }

}
