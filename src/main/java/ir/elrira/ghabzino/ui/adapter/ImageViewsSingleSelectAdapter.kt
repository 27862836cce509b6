/*
 * Draws single-selection options as icon buttons: the selected item shows its icon and every other
 * item shows iconOff. Clicks go back through onItemClickListener along with the bound position.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import component.setIcon
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentButtonIconBinding
import unnamed.SingleSelectionItem
import ir.elrira.whygoogle.adapter.CommonViewHolder

class ImageViewsSingleSelectAdapter(items: List<SingleSelectionItem>, onItemClickListener: (SingleSelectionItem?, Int, Int) -> Unit) : SingleSelectionItemAdapter<ComponentButtonIconBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentButtonIconBinding
        get() = ComponentButtonIconBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<SingleSelectionItem, ComponentButtonIconBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val currentItem = itemsToView[position]
        with(holder.mainView) {
            if (currentItem.isSelected) {
                // Icons are stored as values converted with toInt. If the chosen icon is null,
                // setIcon is skipped and a recycled button keeps its old image.
                currentItem.icon?.let {
                    setIcon(it.toInt(), null, 0, holder.getDimen(R.dimen.margin_12))
                }
            } else {
                currentItem.iconOff?.let {
                    setIcon(it.toInt(), null, 0, holder.getDimen(R.dimen.margin_12))
                }
            }
            // Set again on every bind, so the listener captures the current item and its position.
            // holder.itemId is RecyclerView's item id, which is RecyclerView.NO_ID unless stable
            // ids are supplied.
            button.setOnClickListener {
                onItemClickListener?.invoke(currentItem, holder.itemId.toInt(), position)
            }
        }
    }
}
