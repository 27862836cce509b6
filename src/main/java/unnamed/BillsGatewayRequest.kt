/*
 * Gson request body pairing a list of DirectPaymentBill entries with one gateway identifier
 * string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillsGatewayRequest(
    @SerializedName("Bills")
    val Bills: List<DirectPaymentBill>,
    @SerializedName("GatewayID")
    val GatewayID: String
) {
    override fun toString(): String = "Input(Bills=$Bills, GatewayID=$GatewayID)"
}
