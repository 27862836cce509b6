/*
 * One bottom-navigation tab: a title and icon values for selected and unselected states.
 */
package ir.elrira.ghabzino.model.applogic.home

data class BottomNavigationItem(
    val title: String,
    val selectedIcon: Int,
    val unSelectedIcon: Int
)
