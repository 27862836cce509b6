package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Prints exactly like PaymentKeyReply holding the same key.
 */
data class PaymentKeyOutput2(
    @SerializedName("PaymentKey")
    val PaymentKey: String
) {
    // Printed under the name "Output" rather than the class name.
    override fun toString(): String {
        return "Output(PaymentKey=$PaymentKey)"
    }
}
