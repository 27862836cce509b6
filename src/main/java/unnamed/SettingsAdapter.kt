package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity

class SettingsAdapter(
    activity: MainActivity,
    items: List<MenuItemModel>,
    onAdapterItemClick: ((View, Int, MenuItemModel?) -> Unit)?
) : BaseItemAdapter<MenuItemModel>(items, onAdapterItemClick, 0) {

    @JvmField
    val activity: BaseActivity = activity

    override fun getLayoutManager(): Constructable<MenuItemModel, Int, Int> {
        return RowMenuItemBindingFactory
    }

    override fun onBindViewHolderCompat(holder: BaseView, position: Int) {
        bindMenuItem(holder as MutableRowRecyclerView, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindMenuItem(holder as MutableRowRecyclerView, position)
    }

    /**
     * Both bind paths funnel here, so compat and regular binding render rows identically.
     */
    fun bindMenuItem(holder: MutableRowRecyclerView, position: Int) {
        super.onBindViewHolder(holder, position)
        val menuItem = items[position]
        val binding = holder.binding as SettingsItemBinding

        val icon = binding.icon
        val title = binding.title
        val switch = binding.switch

        icon.setImageResource(menuItem.iconResId)
        menuItem.iconTint?.let {
            tintImage(binding.icon, it)
        }
        title.text = menuItem.name
        switch.setVisibility(menuItem.hasSwitch)
        switch.setOnTouchListener(TouchListener(holder, 1))

        // Switch state is computed on every bind, not stored in the item; only the dark theme and
        // biometric rows can show as checked.
        switch.isChecked = when (menuItem.identifier) {
            SettingsFragment.MenuIdentifier.IS_DARK_THEME_ENABLED -> activity.getSelectedTheme()
                .equals("dark")

            SettingsFragment.MenuIdentifier.BIOMETRIC_AUTHENTICATION -> BiometricHelper(activity).isAvailable()
            else -> false
        }

        val badge = binding.badge
        // A zero count hides the badge, but its text is still set to "0".
        badge.setVisibility(menuItem.badgeCount != 0L)
        badge.text = menuItem.badgeCount.toString()

        val dividerView = binding.divider
        // The last row gets a bottom margin
        if (position == items.size - 1) {
            // The cast to RecyclerView.LayoutParams may fail; the error is printed and the divider
            // keeps its existing margins.
            try {
                val params = dividerView.layoutParams as RecyclerView.LayoutParams
                val margin = binding.resolveDimen(R.dimen.margin_8)

                // The last row's divider has all margins cleared except an 8dp-resource bottom
                // margin.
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
