package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionDetail(
    @SerializedName("Amount")
    val Amount: Int,
    @SerializedName("DateTime")
    val DateTime: String,
    @SerializedName("DateTimeFormat")
    val DateTimeFormat: String,
    @SerializedName("Result")
    val Result: PlateBillsSummary,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("TypeIcon")
    val TypeIcon: String,
    @SerializedName("TypeShowName")
    val TypeShowName: String,
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    /**
     * Prints as Detail(...), not TransactionDetail, listing all nine fields in declaration order.
     * Result expands through its own toString.
     */
    override fun toString(): String {
        return buildString {
            append("Detail(Amount=$Amount")
            append(", DateTime=$DateTime")
            append(", DateTimeFormat=$DateTimeFormat")
            append(", Result=$Result")
            append(", Title=$Title")
            append(", Type=$Type")
            append(", TypeIcon=$TypeIcon")
            append(", TypeShowName=$TypeShowName")
            append(", UniqueID=$UniqueID")
            append(")")
        }
    }
}
