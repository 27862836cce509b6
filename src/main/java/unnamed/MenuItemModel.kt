package unnamed

/**
 * Only identifier, iconResId and name must be given. iconTint defaults to null and badgeCount to
 * 0.
 */
data class MenuItemModel(
    @i55("identifier")
    val identifier: SettingsItem,
    @i55("iconResId")
    val iconResId: Int,
    @i55("iconTint")
    val iconTint: Int? = null,
    @i55("name")
    val name: String,
    @i55("hasSwitch")
    val hasSwitch: Boolean = false,
    @i55("badgeCount")
    var badgeCount: Long = 0L
) {
    override fun toString(): String =
        "MenuModel(identifier=$identifier, iconResId=$iconResId, iconTint=$iconTint, name=$name, hasSwitch=$hasSwitch, badgeCount=$badgeCount)"
}
