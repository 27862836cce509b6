/*
 * Binds MenuItemModel rows into SettingsItemBinding views on top of CommonAdapter, always reading
 * rows from itemsToView. onBindViewHolder hands each row to bindMenuItem, which first runs the
 * base bind and then sets the icon, tint, title, switch visibility and checked state, and badge.
 * On the last row it also sets the divider's margins.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.showIf

class SettingsAdapter(
    activity: MainActivity,
    items: List<MenuItemModel>,
    onAdapterItemClick: ((MenuItemModel?, Int, Int) -> Unit)?
) : CommonAdapter<MenuItemModel, SettingsItemBinding>(items, onAdapterItemClick) {

    /**
     * Stored as BaseActivity<*>, since the binding reads only selectedTheme from it and passes it
     * to BiometricHelper.
     */
    @JvmField
    val activity: BaseActivity<*> = activity

    /** The menu's names for the whole list and the rows shown. */
    var originalItems: List<MenuItemModel>
        get() = items
        set(value) { items = value }
    var menuItems: List<MenuItemModel>
        get() = itemsToView
        set(value) { itemsToView = value }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SettingsItemBinding
        get() = SettingsItemBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<MenuItemModel, SettingsItemBinding>, position: Int) {
        bindMenuItem(holder, position)
    }

    fun bindMenuItem(holder: CommonViewHolder<MenuItemModel, SettingsItemBinding>, position: Int) {
        // The base bind runs first, so the row-specific settings below overwrite anything it sets
        // on the same views.
        super.onBindViewHolder(holder, position)
        val menuItem = itemsToView[position]
        val binding = holder.mainView

        val icon = binding.icon
        val title = binding.title
        val switch = binding.switch

        icon.setImageResource(menuItem.iconResId)
        menuItem.iconTint?.let {
            tintImage(binding.icon, it)
        }
        title.text = menuItem.name
        switch.showIf(menuItem.hasSwitch)
        switch.setOnTouchListener(TouchListener(holder, 1))

        // The checked state is reassigned on every bind, so a recycled row never keeps an old
        // state. DAY_NIGHT is on only when selectedTheme equals "dark". SECURITY reflects whether
        // a new BiometricHelper reports biometrics as available. All other rows are off.
        switch.isChecked = when (menuItem.identifier) {
            SettingsItem.DAY_NIGHT -> activity.selectedTheme
                .equals("dark")

            SettingsItem.SECURITY -> BiometricHelper(activity).isAvailable()
            else -> false
        }

        val badge = binding.badge
        // The badge is hidden when the count is 0 and shown otherwise. For example, a count of 3
        // is shown as "3".
        badge.showIf(menuItem.badgeCount != 0L)
        badge.text = menuItem.badgeCount.toString()

        val dividerView = binding.divider
        // The last row gets a bottom margin
        if (position == itemsToView.size - 1) {
            // The cast to ViewGroup.MarginLayoutParams may fail; the error is printed and the divider
            // keeps its existing margins.
            try {
                val params = dividerView.layoutParams as ViewGroup.MarginLayoutParams
                val margin = binding.resolveDimen(R.dimen.margin_8)

                // Only the bottom margin is kept, set to margin_8, which spaces the last divider
                // from the list end.
                params.marginStart = 0
                params.topMargin = 0
                params.marginEnd = 0
                params.bottomMargin = margin

                dividerView.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
