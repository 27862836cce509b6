/*
 * Binds menu entries to rows showing an icon with optional tint, a name, an optional switch and a
 * badge count. The switch's checked state comes from the activity's selected theme, not from the
 * item. Touching the switch only forwards a click to the row, so any toggle action goes through
 * the row click listener passed to CommonAdapter.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.model.applogic.menu.MenuModel
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.showIf
import va.MenuItemBinding
import unnamed.AppUtils2
import unnamed.tintImage as tint

class MenuItemsAdapter(
    private val activity: BaseActivity<*>,
    items: List<MenuModel>,
    onItemClickListener: (MenuModel?, Int?, Int) -> Unit
) : CommonAdapter<MenuModel, MenuItemBinding>(items, onItemClickListener) {
    fun updateItems(newItems: List<MenuModel>) {
        // Both lists are replaced so that itemsToView, which binding reads, matches the new items;
        // the full redraw follows because no diff is computed.
        items = newItems
        itemsToView = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonViewHolder<MenuModel, MenuItemBinding>, i: Int) {
        super.onBindViewHolder(holder, i)

        val item = itemsToView[i]

        holder.mainView.iconIv.setImageResource(item.iconResId)
        item.iconTint?.let { color -> tint(holder.mainView.iconIv, color.toInt()) }
        holder.mainView.nameTv.text = item.name

        holder.mainView.switchCompat.showIf(item.hasSwitch)
        // The switch consumes its touches and forwards a release as a click on the row.
        holder.mainView.switchCompat.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> holder.itemView.performClick()
            }
            return@setOnTouchListener true
        }
        // The switch is checked only when the selected theme equals "dark"; any other value leaves
        // it unchecked.
        holder.mainView.switchCompat.isChecked = AppUtils2.getSelectedTheme(activity) == "dark"

        holder.mainView.badgeTv.apply {
            // A count of 0 hides the badge; its text is still set, so a later non-zero count shows
            // the right number.
            showIf(item.badgeCount != 0L)
            text = item.badgeCount.toString()
        }


    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MenuItemBinding
        get() = MenuItemBinding::inflate

}
