package unnamed

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.databinding.BottomNavigationItemBinding
import ir.elrira.ghabzino.model.enums.BottomMenuItem

/**
 * Sets a bottom-bar item's title and icon; a tap on the item runs [onClick].
 */
fun BottomNavigationItemBinding.setup(id: Int, drawable: Int, onClick: () -> Unit) {
    bottomNavigationItemTv.setText(id)
    bottomNavigationItemIv.setImageResource(drawable)
    root.setOnClickListener { onClick() }
}

/**
 * Draws the item as selected (filled icon, tinted ground, bold title) or not. A badge shows only
 * on an item that is not selected.
 */
fun BottomNavigationItemBinding.initItem(
    activity: Activity,
    isSelected: Boolean,
    item: BottomMenuItem,
    showBadge: Boolean = false
) {
    val icon = when (item) {
        BottomMenuItem.HOME -> if (isSelected) R.drawable.ic_bottom_menu_home_enabled else R.drawable.ic_bottom_menu_home_disabled
        BottomMenuItem.HISTORY -> if (isSelected) R.drawable.ic_bottom_menu_history_enabled else R.drawable.ic_bottom_menu_history_disabled
        BottomMenuItem.BILL_CART -> if (isSelected) R.drawable.ic_bottom_menu_bill_cart_enabled else R.drawable.ic_bottom_menu_bill_cart_disabled
        BottomMenuItem.MENU -> if (isSelected) R.drawable.ic_bottom_menu_menu_enabled else R.drawable.ic_bottom_menu_menu_disabled
    }
    bottomNavigationItemIv.setImageResource(icon)
    bottomNavigationItemBackground.setBackgroundColor(
        ContextCompat.getColor(
            activity,
            if (isSelected) R.color.bottom_navigation_fill_color_enabled else R.color.bottom_navigation_fill_color_disabled
        )
    )
    bottomNavigationItemTv.setTextAppearance(if (isSelected) R.style.BottomMenuItemTextSelected else R.style.BottomMenuItemText)
    badgeIv.visibility = if (showBadge && !isSelected) View.VISIBLE else View.GONE
}
