package unnamed

/**
 * Prints exactly like PaymentKeyOutput2 holding the same key.
 */
data class PaymentKeyReply(
    @i55("PaymentKey")
    val PaymentKey: String
) {
    // Printed under the name "Output" rather than the class name.
    override fun toString(): String {
        return "Output(PaymentKey=$PaymentKey)"
    }
}
