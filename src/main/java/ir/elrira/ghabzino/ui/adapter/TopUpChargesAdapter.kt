/*
 * Lists top-up products as priced rows with a checkbox, tracking selection through each product's
 * isSelected flag. Checkbox touches are redirected to the row click, so the listener given to the
 * base adapter decides what gets selected. setSelectedChargeItem and getSelectedChargeItem write
 * and read that flag by product code. updateItems swaps in a new product list with every flag
 * cleared.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import extensions.resolveColor
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowChargeItemBinding
import unnamed.TopUpProduct
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatPrice

class TopUpChargesAdapter(
    items: List<TopUpProduct>,
    onItemClickListener: (TopUpProduct?, Int, Int) -> Unit
) : CommonAdapter<TopUpProduct, RowChargeItemBinding>(
    items, onItemClickListener
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowChargeItemBinding
        get() = RowChargeItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<TopUpProduct, RowChargeItemBinding>, i: Int
    ) {
        super.onBindViewHolder(holder, i)

        itemsToView[i].run {
            with(holder.mainView) {
                priceTv.text = price.formatPrice()
                checkBox.isChecked = isSelected
                // The touch listener is set again on each bind. It returns true for every event,
                // so the checkbox never toggles itself and only reflects isSelected.
                checkBox.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick()
                    }
                    true
                }
                // The price background is color_primary for the selected product and gray6 for the
                // others.
                priceTv.backgroundTintList =
                    ColorStateList.valueOf(holder.resolveColor(if (isSelected) R.color.color_primary else R.color.gray6))
            }
        }
    }

    /**
     * Reads items rather than itemsToView. Returns the code of the first selected product, or
     * null.
     */
    fun getSelectedChargeItem(): String? {
        return items.firstOrNull {
            it.isSelected
        }?.code
    }

    /**
     * All flags are cleared first, so after this at most the first product with this code is
     * selected. An unknown code leaves nothing selected.
     */
    fun setSelectedChargeItem(code: String) {
        items.forEach {
            it.isSelected = false
        }
        items.firstOrNull { it.code == code }?.isSelected = true
        notifyDataSetChanged()
    }

    /**
     * The isSelected flags on the passed product objects themselves are reset. Both items and
     * itemsToView are replaced, so later lookups and binding use the new list.
     */
    fun updateItems(newItems: List<TopUpProduct>) {
        newItems.forEach {
            it.isSelected = false
        }
        this.items = newItems
        itemsToView = newItems
        notifyDataSetChanged()
    }
}
