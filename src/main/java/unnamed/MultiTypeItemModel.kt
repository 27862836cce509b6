/*
 * Holds one list row: its icon, optional tint, title, kind from ItemType, a mutable typeValue and
 * a click callback that takes an Any?. Rows are enabled unless isEnable is false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MultiTypeItemModel(
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("iconTint")
    val iconTint: Int? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: ItemType,
    @SerializedName("typeValue")
    var typeValue: Any?,
    @SerializedName("isEnable")
    val isEnable: Boolean = true,
    @SerializedName("onClickListener")
    val onClickListener: (Any?) -> Unit
) {
    enum class ItemType {
        SWITCH,
        TEXT,
        FORWARD,
        NONE,
    }
}
