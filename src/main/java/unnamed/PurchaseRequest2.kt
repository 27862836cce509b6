/*
 * Gson-mapped purchase request that sends a Long amount and a purchase-type string under
 * PascalCase keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PurchaseRequest2(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PurchaseType") val purchaseType: String
) {
    override fun toString(): String = "Input(Amount=$amount, PurchaseType=$purchaseType)"
}
