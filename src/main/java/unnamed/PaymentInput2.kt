/*
 * Carries a nullable Euro amount, a gateway ID and optional data to cache for JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentInput2(
    @SerializedName("EuroAmount")
    val EuroAmount: Double?,
    @SerializedName("GatewayID")
    val GatewayID: Long,
    @SerializedName("DataToCache")
    val DataToCache: String? = null
) {
    /**
     * Prints as "Input(...)"; an absent DataToCache shows as null.
     */
    override fun toString(): String =
        "Input(EuroAmount=$EuroAmount, GatewayID=$GatewayID, DataToCache=$DataToCache)"
}
