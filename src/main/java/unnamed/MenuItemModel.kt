/*
 * Describes one settings menu entry, keyed by a SettingsItem, with an icon, a name and an optional
 * switch and badge.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MenuItemModel(
    @SerializedName("identifier")
    val identifier: SettingsItem,
    @SerializedName("iconResId")
    val iconResId: Int,
    @SerializedName("iconTint")
    val iconTint: Int? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("hasSwitch")
    val hasSwitch: Boolean = false,
    @SerializedName("badgeCount")
    var badgeCount: Long = 0L
) {
    /**
     * Because badgeCount is a var, this text, equality and the hash all reflect the count at the
     * moment of the call; the text is labeled MenuModel.
     */
    override fun toString(): String =
        "MenuModel(identifier=$identifier, iconResId=$iconResId, iconTint=$iconTint, name=$name, hasSwitch=$hasSwitch, badgeCount=$badgeCount)"
}
