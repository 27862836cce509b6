package unnamed

/**
 * toString prints as Input, not PaymentRequest2; Amount is a Long.
 */
data class PaymentRequest2(
    @JsonName("Amount") val Amount: Long,
    @JsonName("Body") val Body: String,
    @JsonName("PurchaseKey") val PurchaseKey: String
) {
    override fun toString(): String = "Input(Amount=$Amount, Body=$Body, PurchaseKey=$PurchaseKey)"
}
