package unnamed

/**
 * Both fields are required strings, and neither key is nullable.
 */
data class PaymentLinkOutput3(
    @JsonName("PaymentLink") val PaymentLink: String,
    @JsonName("PaymentKey") val PaymentKey: String
) {
    override fun toString(): String = "Output(PaymentLink=$PaymentLink, PaymentKey=$PaymentKey)"
}
