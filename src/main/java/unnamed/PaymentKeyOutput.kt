/*
 * Gson-mapped output that carries one payment key string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentKeyOutput(
    @SerializedName("PaymentKey")
    val PaymentKey: String,
) {
    override fun toString(): String {
        return "Output(PaymentKey=$PaymentKey)"
    }
}
