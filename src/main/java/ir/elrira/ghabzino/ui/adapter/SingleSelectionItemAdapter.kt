/*
 * Base adapter that marks one SingleSelectionItem by its inquiryType and reads the marked type
 * back.
 */
package ir.elrira.ghabzino.ui.adapter

import androidx.viewbinding.ViewBinding
import unnamed.SingleSelectionItem
import ir.elrira.whygoogle.adapter.CommonAdapter

abstract class SingleSelectionItemAdapter<T : ViewBinding>(
    items: List<SingleSelectionItem>,
    onItemClickListener: ((SingleSelectionItem?, Int, Int) -> Unit)?
) : CommonAdapter<SingleSelectionItem, T>(items, onItemClickListener) {

    fun setSelectedInquiryType(inquiryType: String) {
        // All flags are cleared first, so an inquiryType that matches nothing leaves no item
        // selected; with duplicates, only the first match is set.
        items.forEach { it.isSelected = false }
        items.firstOrNull { it.inquiryType == inquiryType }?.isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Returns the inquiryType of the first selected item, or null when no item is selected.
     */
    fun getSelectedInquiryType() = items.firstOrNull { it.isSelected == true }?.inquiryType
}
