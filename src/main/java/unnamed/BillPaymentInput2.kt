package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both IDs are required and are written under the exact keys BillID and PaymentID.
 */
data class BillPaymentInput2(
    @SerializedName("BillID")
    val BillID: String,

    @SerializedName("PaymentID")
    val PaymentID: String
) {

    override fun toString(): String = "Input(BillID=$BillID, PaymentID=$PaymentID)"
}
