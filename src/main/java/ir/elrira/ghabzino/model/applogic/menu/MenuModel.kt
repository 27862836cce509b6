/*
 * Describes one menu entry; only badgeCount is mutable, so a badge can change in place.
 */
package ir.elrira.ghabzino.model.applogic.menu

import ir.elrira.ghabzino.model.enums.MenuEnums

data class MenuModel(
    val identifier: MenuEnums,
    val iconResId: Int,
    val iconTint: Int? = null,
    val name: String,
    val hasSwitch: Boolean = false,
    var badgeCount: Long = 0
)
