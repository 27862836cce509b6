package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.model.constant.DrawerItem
import ir.elrira.ghabzino.model.constant.drawerItemColorTint
import ir.elrira.ghabzino.model.constant.drawerItemIcon
import ir.elrira.ghabzino.model.constant.getMessagesUnreadCount
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.showIf
import unnamed.AppUtils2
import unnamed.tintImage
import va.MenuItemBinding

/**
 * The older menu tab's rows, one per DrawerItem title: its icon and tint, the unread messages count
 * on the messages row and the night-mode switch on its row; a SEPARATOR title is a divider line.
 */
class MenuAdapter(
    private val activity: MainActivity,
    items: List<String>,
    onItemClickListener: (item: String?, position: Int, type: Int) -> Unit
) : CommonAdapter<String, MenuItemBinding>(items, onItemClickListener) {

    private var unreadCount = 0L

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MenuItemBinding
        get() = MenuItemBinding::inflate

    /** Asks for the unread messages count again and shows it on the messages row. */
    fun updateUnreadCounts() = getMessagesUnreadCount { count ->
        activity.runOnUiThread {
            unreadCount = count
            notifyItemChanged(itemsToView.indexOf(DrawerItem.MESSAGES))
        }
    }

    override fun onBindViewHolder(holder: CommonViewHolder<String, MenuItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        val isSeparator = item == DrawerItem.SEPARATOR
        with(holder.mainView) {
            divider.showIf(isSeparator)
            iconIv.showIf(!isSeparator)
            nameTv.showIf(!isSeparator)
            holder.itemView.isClickable = !isSeparator
            if (isSeparator) {
                badgeTv.showIf(false)
                switchCompat.showIf(false)
                return
            }
            iconIv.setImageResource(item.drawerItemIcon)
            tintImage(iconIv, item.drawerItemColorTint)
            nameTv.text = item
            nameTv.setTextColor(activity.getColor(item.drawerItemColorTint))
            badgeTv.showIf(item == DrawerItem.MESSAGES && unreadCount != 0L)
            badgeTv.text = unreadCount.toString()
            switchCompat.showIf(item == DrawerItem.DAY_NIGHT_MODE)
            switchCompat.isChecked = AppUtils2.getSelectedTheme(activity) == "dark"
            // The switch passes its touches to the row, whose click toggles the theme.
            switchCompat.isClickable = false
        }
    }
}
