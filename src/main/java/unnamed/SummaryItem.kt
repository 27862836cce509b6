package unnamed

/**
 * One key and value row of a result or detail screen. textColor and icon are resource ids; a
 * row with canCopy copies its value on a tap, and onValueClicked, when set, takes the tap instead.
 */
data class SummaryItem(
    val key: String,
    val value: String?,
    val textColor: Int? = null,
    val isBold: Boolean = false,
    val canCopy: Boolean = false,
    val icon: Int? = null,
    val stringIcon: String? = null,
    val valueWithLeftGravity: Boolean = false,
    val onValueClicked: OneArgFunction? = null,
    val showDivider: Boolean = false,
    val tag: String? = null
) {
    /** The row picked in a single-choice list (ViolationTypeAdapter). */
    var isSelected: Boolean = false
}
