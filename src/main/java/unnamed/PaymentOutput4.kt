/*
 * Holds a payment key and an optional Rrn read by Gson, overriding PaymentBase's members of the
 * same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentOutput4(
    @SerializedName("PaymentKey")
    override val paymentKey: String,

    @SerializedName("Rrn")
    override val rrn: String?
) : PaymentBase() {

    override fun toString(): String = "Output(PaymentKey=$paymentKey, Rrn=$rrn)"
}
