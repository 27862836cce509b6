/*
 * Gson-mapped payment request of amount, body and purchase key; toString prints it labelled Input,
 * not PaymentRequest2.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentRequest2(
    @SerializedName("Amount") val Amount: Long,
    @SerializedName("Body") val Body: String,
    @SerializedName("PurchaseKey") val PurchaseKey: String
) {
    override fun toString(): String = "Input(Amount=$Amount, Body=$Body, PurchaseKey=$PurchaseKey)"
}
