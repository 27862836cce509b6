/*
 * Carries a bill ID and payment ID, which Gson maps to the JSON keys BillID and PaymentID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput2(
    @SerializedName("BillID")
    val billID: String,

    @SerializedName("PaymentID")
    val paymentID: String
) {

    override fun toString(): String = "Input(BillID=$billID, PaymentID=$paymentID)"
}
