/*
 * Gson model carrying one PaymentKey string; toString labels it Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentOutput3(
    @SerializedName("PaymentKey")
    val PaymentKey: String
) {
    override fun toString(): String {
        return "Output(PaymentKey=$PaymentKey)"
    }
}
