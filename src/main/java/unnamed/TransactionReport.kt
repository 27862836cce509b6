/*
 * Maps one transaction history entry from JSON. Fields keep the capitalised JSON key names, and
 * date is derived from DateTime on each read.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionReport(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("DateTime")
    val DateTime: String,
    @SerializedName("DateTimeFormat")
    val DateTimeFormat: String,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("StatusShowName")
    val StatusShowName: String,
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
     * Recomputed on every access: the first piece of DateTime after splitting on a space, or an
     * empty string when firstItem yields null.
     */
    val date: String
        get() = firstItem(splitOn(DateTime, " ")).orEmpty()

    /**
     * Labels the text TransactionReports, not the class name.
     */
    override fun toString(): String {
        return "TransactionReports(Amount=$Amount, DateTime=$DateTime, DateTimeFormat=$DateTimeFormat, Status=$Status, StatusShowName=$StatusShowName, Title=$Title, Type=$Type, TypeIcon=$TypeIcon, TypeShowName=$TypeShowName, UniqueID=$UniqueID)"
    }
}
