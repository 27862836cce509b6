/*
 * Holds a bill ID and a payment ID, which Gson maps under the keys BillID and PaymentID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput5(
    @SerializedName("BillID") val BillID: String,
    @SerializedName("PaymentID") val PaymentID: String
) {
    override fun toString(): String {
        return "Input(BillID=${BillID}, PaymentID=${PaymentID})"
    }
}
