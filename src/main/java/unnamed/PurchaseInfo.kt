/*
 * Holds one purchase record mapped to and from JSON with Gson, each property bound by
 * @SerializedName to a key spelled exactly like the property. The Product field nests a
 * TopUpProduct, and Summary holds a list of SummaryItem records.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only BillImageUrl has a default, so code that builds this class directly may leave it out; every
 * other property must be passed. Amount is the only numeric field.
 */
data class PurchaseInfo(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("LineNumber")
    val LineNumber: String,
    @SerializedName("Operator")
    val Operator: String,
    @SerializedName("OperatorShowName")
    val OperatorShowName: String,
    @SerializedName("Product")
    val Product: TopUpProduct,
    @SerializedName("ProductCode")
    val ProductCode: String,
    @SerializedName("Service")
    val Service: String,
    @SerializedName("ServiceShowName")
    val ServiceShowName: String,
    @SerializedName("SimType")
    val SimType: String,
    @SerializedName("SimTypeShowName")
    val SimTypeShowName: String,
    @SerializedName("Summary")
    val Summary: List<SummaryItem>,
    @SerializedName("TraceNumber")
    val TraceNumber: String,
    @SerializedName("TransactionDateTime")
    val TransactionDateTime: String,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("TypeIcon")
    val TypeIcon: String,
    @SerializedName("TypeShowName")
    val TypeShowName: String,
    @SerializedName("UniqueID")
    val UniqueID: String,
    @SerializedName("BillImageUrl")
    val BillImageUrl: String = ""
)
