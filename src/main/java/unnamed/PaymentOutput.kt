/*
 * Gson-mapped payment result supplying PaymentBase's key and nullable Rrn.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentOutput internal constructor(
    @SerializedName(value = "PaymentKey")
    override val paymentKey: String,
    @SerializedName(value = "Rrn")
    override val rrn: String?
) : PaymentBase() {
    /**
     * Printed as Output(...), without the class name.
     */
    override fun toString(): String = "Output(PaymentKey=$paymentKey, Rrn=$rrn)"
}
