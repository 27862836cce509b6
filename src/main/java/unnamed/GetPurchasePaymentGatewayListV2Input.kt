package unnamed

import com.google.gson.annotations.SerializedName

/** The amount to pay (-1 when unknown) and the purchase type's name, for the gateways offered. */
data class GetPurchasePaymentGatewayListV2Input(
    @SerializedName("Amount") val Amount: Long,
    @SerializedName("PurchaseType") val PurchaseType: String
)
