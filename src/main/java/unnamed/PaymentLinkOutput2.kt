/*
 * Holds a payment link and its key, which Gson maps from the PaymentLink and PaymentKey fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentLinkOutput2(
    @SerializedName("PaymentLink")
    val paymentLink: String,
    @SerializedName("PaymentKey")
    val paymentKey: String
) {
    override fun toString(): String = "Output(PaymentLink=$paymentLink, PaymentKey=$paymentKey)"
}
