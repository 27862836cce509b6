/*
 * Shows package type names as pill-shaped rows whose text color, text style and stroke background
 * follow each item's selected flag. The selection lives on the items themselves.
 * setSelectedInternetPackageType clears every flag, marks the item whose name matches and redraws
 * the list. getSelectedInternetPackageType reads the name of the first flagged item back.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.applyTextStyle
import extensions.resolveDrawable
import extensions.resolveOptionalColor
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTopupInternetPackageTypeBinding
import unnamed.MenuItem2 as NameShowName
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class TopUpInternetPackageTypesAdapter(
    items: List<NameShowName>,
    onItemClickListener: (NameShowName?, Int, Int) -> Unit
) : CommonAdapter<NameShowName, RowTopupInternetPackageTypeBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTopupInternetPackageTypeBinding
        get() = RowTopupInternetPackageTypeBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<NameShowName, RowTopupInternetPackageTypeBinding>, position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val currentItem = itemsToView[position]
        holder.mainView.typeNameTv.apply {
            text = currentItem.showName
            // A selected row uses color_primary, bold Text8Bold and the 2-stroke background; the
            // others use gray4, Text4Medium and the 1-stroke background.
            setTextColor(holder.resolveOptionalColor(if (currentItem.selected) R.color.color_primary else R.color.gray4))
            applyTextStyle(holder.itemView.context, if (currentItem.selected) R.style.Text8Bold else R.style.Text4Medium)
            background = holder.resolveDrawable(
                if (currentItem.selected) R.drawable.background_stroke_2_radius24 else R.drawable.background_stroke_1_radius24
            )
        }
    }

    fun getSelectedInternetPackageType(): String? {
        // Returns null when no item is flagged; if several are flagged, the first wins.
        return items.firstOrNull { it.selected }?.name
    }

    fun setSelectedInternetPackageType(name: String) {
        // Clearing everything first leaves at most one flag set. An unknown name leaves none
        // selected, and with duplicate names only the first match is marked.
        items.forEach { it.selected = false }
        items.firstOrNull { it.name == name }?.selected = true
        // A full refresh is used because any row may have lost or gained the selection.
        notifyDataSetChanged()
    }
}
