/*
 * Gson-mapped pair of a title and its SummaryItem list, read from the JSON keys title and items.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TitleExtraInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<SummaryItem>
) {
    override fun toString(): String {
        return "TitleExtraInfo(title=$title, items=$items)"
    }
}
