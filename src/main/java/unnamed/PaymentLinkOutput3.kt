/*
 * Gson-mapped result pairing a payment link with its payment key; both are non-null strings, and
 * toString prints both.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentLinkOutput3(
    @SerializedName("PaymentLink") val PaymentLink: String,
    @SerializedName("PaymentKey") val PaymentKey: String
) {
    override fun toString(): String = "Output(PaymentLink=$PaymentLink, PaymentKey=$PaymentKey)"
}
