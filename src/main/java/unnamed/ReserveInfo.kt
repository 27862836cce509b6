/*
 * Gson model of a reserved top-up: amount, product, PurchaseKey, LineNumber and a list of summary
 * items.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReserveInfo(
    @SerializedName("Amount")
    val amount: Long,

    @SerializedName("Product")
    val product: TopUpProduct,

    @SerializedName("PurchaseKey")
    val purchaseKey: String,

    @SerializedName("LineNumber")
    val lineNumber: String,

    @SerializedName("Summary")
    val summary: List<SummaryItem>
)
