/*
 * Holds one transaction's details as Gson maps them from PascalCase JSON keys, with Result nested
 * as a PlateBillsSummary.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionDetail(
    @SerializedName("Amount")
    val amount: Int,
    @SerializedName("DateTime")
    val dateTime: String,
    @SerializedName("DateTimeFormat")
    val dateTimeFormat: String,
    @SerializedName("Result")
    val result: PlateBillsSummary,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("TypeIcon")
    val typeIcon: String,
    @SerializedName("TypeShowName")
    val typeShowName: String,
    @SerializedName("UniqueID")
    val uniqueID: String
) {
    /**
     * Lists the same fields as the generated toString, but labels them Detail and uses the JSON
     * key names.
     */
    override fun toString(): String {
        return buildString {
            append("Detail(Amount=$amount")
            append(", DateTime=$dateTime")
            append(", DateTimeFormat=$dateTimeFormat")
            // This part's text comes from PlateBillsSummary's own toString, so its format is set
            // there.
            append(", Result=$result")
            append(", Title=$title")
            append(", Type=$type")
            append(", TypeIcon=$typeIcon")
            append(", TypeShowName=$typeShowName")
            append(", UniqueID=$uniqueID")
            // Closes the parenthesis opened after Detail at the start.
            append(")")
        }
    }
}
