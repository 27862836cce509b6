/*
 * Shows single-selection items as radio rows whose checked state and colors follow each item's
 * isSelected flag. The radio button swallows its own touches and passes a finished tap to the
 * row's click, so the row's click handling decides selection.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowRadioButtonBinding
import unnamed.SingleSelectionItem
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.OnItemClickListener

class RadioGroupItemsAdapter(
    items: List<SingleSelectionItem>,
    onItemClickListener: OnItemClickListener?
) :
    SingleSelectionItemAdapter<RowRadioButtonBinding>(items, onItemClickListener) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowRadioButtonBinding
        get() = RowRadioButtonBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<SingleSelectionItem, RowRadioButtonBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        with(holder.mainView) {
            val item = itemsToView[position]
            titleTv.text = item.text
            radioBtn.isChecked = item.isSelected
            // The primary color marks the selected row and gray4 marks the others. The same color
            // goes to both the text and the button tint.
            holder.resolveColor(if (item.isSelected) R.color.color_primary else R.color.gray4).apply {
                titleTv.setTextColor(this)
                radioBtn.buttonTintList = ColorStateList.valueOf(this)
            }
            // Route touches on the radio button to the row's click handling
            radioBtn.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Only ACTION_UP forwards a click, so one tap gives one row click.
                    holder.itemView.performClick()
                }
                // Returning true consumes every event, so the button never toggles itself. Its
                // checked state changes only when a rebind reads isSelected.
                true
            }
        }
    }
}
