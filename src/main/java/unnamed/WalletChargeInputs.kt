package unnamed

import com.google.gson.annotations.SerializedName

// The wallet charge's requests. A null amount is left out of the request.

/** The rial gateways' charge: the total with the fee, the callback model as JSON, the gateway. */
data class ChargeNajiServiceWalletInput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("DataToCache") val dataToCache: String,
    @SerializedName("GatewayID") val gatewayId: Long
)

/** The amount in the currency of the gateway picked; the answer gives fees, totals and endpoint. */
data class ChargeWalletPreCheckInput(
    @SerializedName("TotalAmountInEuro") val totalAmountInEuro: Double?,
    @SerializedName("GatewayID") val gatewayId: Long,
    @SerializedName("TotalAmountInRial") val totalAmountInRial: Long?
)

data class ChargeWalletInternationalInput(
    @SerializedName("TotalAmountInEuro") val totalAmountInEuro: Double?,
    @SerializedName("GatewayID") val gatewayId: Long
)

data class WalletChargePaymentGatewayListInput(
    @SerializedName("Amount") val amount: Long?
)
