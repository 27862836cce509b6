/*
 * Pairs the payment gateways available for a wallet charge with a gateway type string. Gson binds
 * both to keys of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WalletChargeOutput(
    @SerializedName("PaymentGatewayList") val PaymentGatewayList: List<PaymentGateway2>,
    @SerializedName("WalletChargePaymentGatewayType") val WalletChargePaymentGatewayType: String
) {
    /**
     * The list prints through each element's own toString.
     */
    override fun toString(): String =
        "Output(PaymentGatewayList=$PaymentGatewayList, WalletChargePaymentGatewayType=$WalletChargePaymentGatewayType)"
}
