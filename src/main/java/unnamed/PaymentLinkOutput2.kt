package unnamed

data class PaymentLinkOutput2(
    @i55("PaymentLink")
    val paymentLink: String,
    @i55("PaymentKey")
    val paymentKey: String
) {
    /**
     * Labelled Output, not the class name. It prints both the link and the key.
     */
    override fun toString(): String = "Output(PaymentLink=$paymentLink, PaymentKey=$paymentKey)"
}
