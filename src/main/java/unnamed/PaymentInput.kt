/*
 * Carries a payment's amount and body, mapped by Gson to Amount and Body.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentInput internal constructor(
    @SerializedName(value = "Amount")
    val amount: Long,
    @SerializedName(value = "Body")
    val body: String
) {
    override fun toString(): String = "Input(Amount=$amount, Body=$body)"
}
