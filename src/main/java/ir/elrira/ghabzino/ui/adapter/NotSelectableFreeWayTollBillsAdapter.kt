/*
 * Shows free-way toll bills as read-only rows: the base CommonAdapter gets a null click listener,
 * and each bind sets the formatted amount and a Persian description built from the bill's
 * TraverseTime and Freeway.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowFreeWayTollBillBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount

class NotSelectableFreeWayTollBillsAdapter(items: List<Bill>) :
    CommonAdapter<Bill, RowFreeWayTollBillBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayTollBillBinding get() =
        RowFreeWayTollBillBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<Bill, RowFreeWayTollBillBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Row colors alternate by position, so positions 0, 2, 4 get the tinted primary color and
        // 1, 3, 5 get white. The color is set on every bind because recycled views keep their old
        // background.
        holder.itemView.setBackgroundResource(if (position % 2 == 0) R.color.colorPrimary_10 else R.color.colorWhite)
        holder.mainView.amountTv.text = formatAmount(itemsToView[position].Amount)
        holder.mainView.descriptionTv.text =
            "ساعت ${itemsToView[position].TraverseTime} بزرگراه ${itemsToView[position].Freeway}"
    }
}
