/*
 * Describes one security row: icon, title, enabled flag, a click action, and a mutable untyped
 * value tagged by Type.
 */
package ir.elrira.ghabzino.model.applogic.menu

import callback.NoArgAction

data class SecurityItemModel(
    val icon: Int,
    val iconTint: Int? = null,
    val title: String,
    val type: Type,
    var typeValue: Any?,
    val isEnable: Boolean = true,
    val onClickListener: NoArgAction
) {
    enum class Type {
        SWITCH, TEXT, FORWARD, NONE
    }
}
