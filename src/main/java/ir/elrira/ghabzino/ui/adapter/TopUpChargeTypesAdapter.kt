/*
 * Shows charge types as chips whose look depends on each item's selected flag. Selection lives on
 * the item objects themselves. setSelectedChargeType rewrites those flags and refreshes the list,
 * binding reads them to colour and raise the chip, and getSelectedChargeType reads them back as a
 * name. Both selection methods work on items, not itemsToView.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.resolveColor
import extensions.resolveDimen
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowChargeTypeBinding
import unnamed.MenuItem2 as NameShowName
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class TopUpChargeTypesAdapter(
    items: List<NameShowName>, onItemClickListener: (NameShowName?, Int, Int) -> Unit
) : CommonAdapter<NameShowName, RowChargeTypeBinding>(
    items, onItemClickListener
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowChargeTypeBinding
        get() = RowChargeTypeBinding::inflate

    /**
     * color is a colour resource id, resolved through the holder. The same colour is used for both
     * the chip's background tint and its text.
     */
    private fun changeViewsColors(
        holder: CommonViewHolder<NameShowName, RowChargeTypeBinding>, color: Int
    ) {
        with(holder.mainView) {
            chargeTypeTv.backgroundTintList = ColorStateList.valueOf(holder.resolveColor(color))
            chargeTypeTv.setTextColor(holder.resolveColor(color))
        }
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<NameShowName, RowChargeTypeBinding>, i: Int
    ) {
        super.onBindViewHolder(holder, i)

        val item = itemsToView[i]
        // A selected chip gets color_primary and any other chip gets gray4.
        changeViewsColors(
            holder,
            if (item.selected) R.color.color_primary else R.color.gray4
        )
        with(holder.mainView) {
            chargeTypeTv.text = item.showName
            // Only the selected chip is raised, by the margin_4 dimension. All others lie flat at
            // 0.
            chargeTypeTv.elevation =
                if (item.selected) holder.resolveDimen(R.dimen.margin_4) else 0f
        }
    }

    /**
     * Returns the name of the first selected item, or null when none is selected.
     */
    fun getSelectedChargeType(): String? {
        return items.firstOrNull {
            it.selected
        }?.name
    }

    /**
     * After this call, at most the first item whose name matches stays selected. An unknown name
     * clears every flag and selects nothing. The whole list is redrawn because any chip's look may
     * have changed.
     */
    fun setSelectedChargeType(name: String) {
        items.forEach {
            it.selected = false
        }
        items.firstOrNull { it.name == name }?.selected = true
        notifyDataSetChanged()
    }
}
