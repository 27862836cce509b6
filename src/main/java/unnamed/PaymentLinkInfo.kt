/*
 * Gson-mapped pair of a payment key and its payment link.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentLinkInfo(@SerializedName("PaymentKey") val paymentKey: String,
                      @SerializedName("PaymentLink") val paymentLink: String) {
    /**
     * Replaces the data-class default text, with the prefix Output.
     */
    override fun toString(): String = "Output(PaymentKey=$paymentKey, PaymentLink=$paymentLink)"
}
