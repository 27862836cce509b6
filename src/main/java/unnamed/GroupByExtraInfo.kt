/*
 * Gson-mapped group result: a title key and value, a count, and a list of SummaryItem entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GroupByExtraInfo(
        @SerializedName("Count")
        val Count: Long,
        @SerializedName("ExtraInfo")
        val ExtraInfo: List<SummaryItem>,
        @SerializedName("TitleKey")
        val TitleKey: String,
        @SerializedName("TitleValue")
        val TitleValue: String
)
