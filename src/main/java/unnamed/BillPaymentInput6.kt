/*
 * Gson-mapped payload of bills, a gateway ID and a product type, whose toString prints them under
 * the label Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput6(
    @SerializedName("Bills")
    val Bills: List<BillUniqueId2>,
    @SerializedName("GatewayID") val GatewayID: Long,
    @SerializedName("ProductType") val ProductType: String
) {
    override fun toString(): String =
        "Input(Bills=$Bills, GatewayID=$GatewayID, ProductType=$ProductType)"
}
