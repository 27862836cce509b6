/*
 * Holds one bill payment mapped by Gson. Its status starts as LOADING, and both the status and
 * failureMessage are var so they can be updated later.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class BillPaymentData(
    @SerializedName("value") val value: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("billType") val billType: String?,
    @SerializedName("billName") val billName: String?,
    @SerializedName("failureMessage") var failureMessage: String?,
    @SerializedName("valueShowName") val valueShowName: String? = null,

    @SerializedName("paymentStatus") var paymentStatus: PaymentStatus = PaymentStatus.LOADING
) {

    /**
     * Set to a new random UUID for each instance. Because it is declared outside the constructor,
     * equals, hashCode and copy ignore it.
     */
    @SerializedName("id")
    var id: String = UUID.randomUUID().toString()

    @SerializedName("isPaymentSuccessful")
    fun isPaymentSuccessful(): Boolean =
        paymentStatus != PaymentStatus.LOADING && paymentStatus == PaymentStatus.SUCCESSFUL

    enum class PaymentStatus {
        LOADING, SUCCESSFUL, FAILED
    }
}
