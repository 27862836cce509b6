/*
 * Shows inquiry history entries as bill rows, with a description, a display name and a type icon
 * for each. The item click callback is handed to CommonAdapter unchanged.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowMyBillsBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.getInquiryTypeIcon
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class MyBillsAdapter(items: MutableList<InquiryHistory>, onItemClickListener: ((InquiryHistory?, Int, Int) -> Unit)?) :
    CommonAdapter<InquiryHistory, RowMyBillsBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowMyBillsBinding = RowMyBillsBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<InquiryHistory, RowMyBillsBinding>, position: Int) {
        // The base bind runs first. The fields are then read from itemsToView by position, so the
        // position must be within that list.
        super.onBindViewHolder(holder, position)
        holder.mainView.apply {
            descriptionTv.text = itemsToView[position].Description
            valueShowNameTv.text = itemsToView[position].ValueShowName
            // Type maps to a drawable id through getInquiryTypeIcon.
            inquiryTypeIcon.setImageResource(itemsToView[position].Type.getInquiryTypeIcon())
        }
    }
}
