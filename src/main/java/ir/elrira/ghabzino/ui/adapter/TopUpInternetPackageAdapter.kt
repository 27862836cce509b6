/*
 * Binds top-up internet package products into rows of a single-selection list, with
 * SelectableCommonAdapter supplying itemsToView and the row click handling. Each bind fills the
 * price, title and duration, checks the checkbox and tints the shop-bag button from the item's
 * isSelected flag. Touches on the checkbox are sent to the row's click instead, so the selection
 * can only change through the adapter's item click path.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import extensions.resolveColor
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTopupInternetPackageBinding
import unnamed.TopUpProduct
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.b

class TopUpInternetPackageAdapter(
    items: List<TopUpProduct>,
    onItemClickListener: (SelectableItem?, Int, Int) -> Unit
) :
    SelectableCommonAdapter<RowTopupInternetPackageBinding>(items, onItemClickListener) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTopupInternetPackageBinding
        get() = RowTopupInternetPackageBinding::inflate
    /**
     * Tells SelectableCommonAdapter to treat this list as single-selection.
     */
    override val singleSelection: Boolean
        get() = true

    override fun onBindViewHolder(
        holder: CommonViewHolder<SelectableItem, RowTopupInternetPackageBinding>,
        position: Int
    ) {
        // The base bind runs first, so its row setup is in place before the fields below are
        // filled.
        super.onBindViewHolder(holder, position)
        val currentItem = itemsToView[position]
        // Items that are not TopUpProduct get only the base binding.
        if (currentItem is TopUpProduct) {
            holder.mainView.apply {
                priceTv.text = currentItem.price.b()
                selectedCheckBox.isChecked = currentItem.isSelected
                // Forward taps on the checkbox to the row so selection is handled by the adapter
                selectedCheckBox.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // Acting only on ACTION_UP gives one click per gesture, not one per down
                        // or move event.
                        holder.itemView.performClick()
                    }
                    // Every event is consumed, so the checkbox never toggles itself and only shows
                    // isSelected on the next bind.
                    return@setOnTouchListener true
                }
                // The tint is color_primary for the selected row and gray6 for the others.
                shopBagIb.backgroundTintList = ColorStateList.valueOf(
                    holder.resolveColor(
                        if (currentItem.isSelected) {
                            R.color.color_primary
                        } else {
                            R.color.gray6
                        }
                    )
                )
                titleTv.text = currentItem.title
                productDurationTv.text = currentItem.duration
            }
        }
    }
}
