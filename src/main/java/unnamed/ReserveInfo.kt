package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson may leave these non-null properties null when a key is absent.
 */
data class ReserveInfo(
    @SerializedName("Amount")
    val Amount: Long,

    @SerializedName("Product")
    val Product: TopUpProduct,

    @SerializedName("PurchaseKey")
    val PurchaseKey: String,

    @SerializedName("LineNumber")
    val LineNumber: String,

    @SerializedName("Summary")
    val Summary: List<SummaryItem>
)
