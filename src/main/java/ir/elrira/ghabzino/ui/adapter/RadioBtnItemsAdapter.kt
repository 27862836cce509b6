/*
 * Shows a list of radio-button rows and tracks which single item's inquiry type is selected, using
 * each item's selectd flag as the state. Binding copies the title and flag into the row, and
 * touches on the radio button are redirected to the row view. The flags are read by
 * getSelectedInquiryType and rewritten by setSelectedInquiryType, which also refreshes the whole
 * list.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowRadioBtnBinding
import ir.elrira.ghabzino.model.RadioBtnItem
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import java.util.NoSuchElementException

class RadioBtnItemsAdapter(items: List<RadioBtnItem>, onItemClickListener: ((RadioBtnItem?, position: Int, action: Int) -> Unit)?) :
    CommonAdapter<RadioBtnItem, RowRadioBtnBinding>(items, onItemClickListener) {


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CommonViewHolder<RadioBtnItem, RowRadioBtnBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.mainView.titleTv.text = itemsToView[position].title
        holder.mainView.radioBtn.isChecked = itemsToView[position].selectd
        // The listener returns true for every event, so the radio button never toggles itself; on
        // ACTION_UP it fires the row's own click instead, so the checked state changes only
        // through the items' selectd flags.
        holder.mainView.radioBtn.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            true
        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowRadioBtnBinding
        get() = RowRadioBtnBinding::inflate

    fun getSelectedInquiryType(): String? {
        // Takes the first item whose flag is set and returns its inquiryType, or null when nothing
        // is selected.
        return items.firstOrNull { it.selectd }.let {
            return it?.inquiryType ?: null
        }
    }

    fun setSelectedInquiryType(inquiryType: String) {
        // Clears every flag first, so at most one item stays selected after a match.
        for (item in items) {
            item.selectd = false
        }
        for (item in items) {
            if (item.inquiryType == inquiryType) {
                item.selectd = true
                notifyDataSetChanged()
                return
            }
        }
        // Reached only when no item has the given inquiryType: all flags are already cleared and
        // no refresh has been requested.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
