package unnamed

/**
 * toString prints the label "Output" rather than the class name.
 */
data class PaymentLinkOutput(
	@i55("Link") val link: String,
	@i55("PaymentKey") val paymentKey: String
) {
	override fun toString(): String = "Output(Link=$link, PaymentKey=$paymentKey)"
}
