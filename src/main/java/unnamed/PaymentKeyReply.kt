package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Prints exactly like PaymentKeyOutput2 holding the same key.
 */
data class PaymentKeyReply(
    @SerializedName("PaymentKey")
    val PaymentKey: String
) {
    // Printed under the name "Output" rather than the class name.
    override fun toString(): String {
        return "Output(PaymentKey=$PaymentKey)"
    }
}
