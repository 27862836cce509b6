/*
 * Gson-mapped menu entry with a fixed name, an editable display name and selection flag, optional
 * icon and end icon values, and an optional mutable badge.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MenuItem2(
    @SerializedName("Name")
    val name: String,
    @SerializedName("ShowName")
    var showName: String,
    @SerializedName("selected")
    var selected: Boolean = false,
    @SerializedName("icon")
    val icon: Int? = null,
    @SerializedName("endIcon")
    val endIcon: Int? = null,
    @SerializedName("badge")
    var badge: Int? = null,
) {
    override fun toString(): String =
        "NameShowName(Name=$name, ShowName=$showName, selected=$selected, icon=$icon, endIcon=$endIcon, badge=$badge)"
}
