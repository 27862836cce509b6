/*
 * Holds a bill identifier and a payment identifier that Gson maps from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DirectPaymentBill(
    @SerializedName("BillID") val BillID: String,
    @SerializedName("PaymentID") val PaymentID: String
)
