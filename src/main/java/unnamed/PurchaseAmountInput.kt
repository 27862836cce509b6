/*
 * Carries a purchase amount and key for Gson, with an optional gateway ID that defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PurchaseAmountInput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PurchaseKey") val purchaseKey: String,
    @SerializedName("GatewayID") val gatewayID: Long? = null
) {
    override fun toString(): String = "Input(Amount=$amount, PurchaseKey=$purchaseKey, GatewayID=$gatewayID)"
}
