/*
 * Shows KeyValue rows with a checkbox and lets callers read or set a single selected key.
 * setSelectedItem clears every flag, marks the first item with a matching key, and rebinds all
 * rows. getSelectedItem returns the first selected key, or null if none is selected.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowViolationTypeBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class ViolationTypeAdapter(
    items: List<KeyValue>,
    onItemClickListener: (KeyValue?, Int, Int) -> Unit
) :
    CommonAdapter<KeyValue, RowViolationTypeBinding>(items, onItemClickListener) {

    fun getSelectedItem() = items.find { it.isSelected }?.key

    /**
     * A key that matches no item leaves every row unselected.
     */
    fun setSelectedItem(key: String) {
        items.forEach { it.isSelected = false }
        items.find { it.key == key }?.isSelected = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonViewHolder<KeyValue, RowViolationTypeBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = itemsToView[position]

        holder.mainView.apply {
            keyTv.text = item.key
            valueTv.text = item.value
            checkBox.isChecked = item.isSelected

            // Every touch is consumed, so the checkbox never toggles itself; its state changes
            // only on rebind from isSelected. A finger lift is passed on as a click on the row
            // view.
            checkBox.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP)
                    holder.itemView.performClick()

                return@setOnTouchListener true
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowViolationTypeBinding
        get() = RowViolationTypeBinding::inflate
}
