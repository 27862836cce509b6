/*
 * Gson request body that names bills by UniqueID and adds a product type string and a numeric
 * GatewayID, serialised under the same capitalised keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentRequest(
    @SerializedName("Bills")
    val Bills: List<PreCheckBill>,
    @SerializedName("ProductType")
    val ProductType: String,
    @SerializedName("GatewayID")
    val GatewayID : Long
) {
    /**
     * Nested bill entry carrying just its UniqueID.
     */
    data class PreCheckBill(
        @SerializedName("UniqueID")
        val UniqueID: String
    ) {
        override fun toString(): String = "ReportNewCustomBillWalletPaymentPreCheckBill(UniqueID=$UniqueID)"
    }

    override fun toString(): String = "Input(Bills=$Bills, ProductType=$ProductType, GatewayID=$GatewayID)"
}
