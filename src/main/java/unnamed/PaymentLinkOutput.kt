/*
 * Gson response model holding a link and a payment key under PascalCase JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentLinkOutput(
	@SerializedName("Link") val link: String,
	@SerializedName("PaymentKey") val paymentKey: String
) {
	override fun toString(): String = "Output(Link=$link, PaymentKey=$paymentKey)"
}
