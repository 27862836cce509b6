package unnamed

import com.google.gson.annotations.SerializedName

/**
 * ShowName, selected and badge are mutable. icon, endIcon and badge default to null in the
 * constructor.
 */
data class MenuItem2(
    @SerializedName("Name")
    val Name: String,
    @SerializedName("ShowName")
    var ShowName: String,
    @SerializedName("selected")
    var selected: Boolean,
    @SerializedName("icon")
    val icon: Int? = null,
    @SerializedName("endIcon")
    val endIcon: Int? = null,
    @SerializedName("badge")
    var badge: Int? = null,
) {
    override fun toString(): String =
        "NameShowName(Name=$Name, ShowName=$ShowName, selected=$selected, icon=$icon, endIcon=$endIcon, badge=$badge)"
}
