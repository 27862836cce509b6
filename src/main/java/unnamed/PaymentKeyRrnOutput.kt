/*
 * Gson-mapped PaymentBase with a required payment key and an optional Rrn, printed under the name
 * Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentKeyRrnOutput(
    @SerializedName("PaymentKey")
    override val paymentKey: String,
    @SerializedName("Rrn")
    override val rrn: String?
) : PaymentBase() {
    override fun toString(): String = "Output(PaymentKey=$paymentKey, Rrn=$rrn)"
}
