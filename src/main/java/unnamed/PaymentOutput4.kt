package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Rrn may be null and then prints as the text "null".
 */
data class PaymentOutput4(
    @SerializedName("PaymentKey")
    override val PaymentKey: String,

    @SerializedName("Rrn")
    override val Rrn: String?
) : PaymentBase() {

    override fun toString(): String = "Output(PaymentKey=$PaymentKey, Rrn=$Rrn)"
}
