/*
 * Lists freeway toll groups as rows with a title and a summary of count and total, coloured by how
 * many of the group's bills are selected. Tapping a row opens a detail bottom sheet for it.
 * Selection is only read here, through each bill's isSelected.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowFreeWayTollsBinding
import ir.elrira.ghabzino.model.api.GroupByBill
import ir.elrira.ghabzino.ui.bottomSheet.TollCategoryDetailBottomSheet
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount

/**
 * No item click callback is given to the base adapter; each row sets its own click listener when
 * it is bound.
 */
class NotSelectableFreeWayCategoryTollsAdapter(items: List<GroupByBill>) : CommonAdapter<GroupByBill, RowFreeWayTollsBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayTollsBinding
        get() = RowFreeWayTollsBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<GroupByBill, RowFreeWayTollsBinding>, i: Int) {
        super.onBindViewHolder(holder, i)
        holder.mainView.apply {
            val bill = itemsToView[i]
            // The count covers every bill in the group, but the total sums only the selected
            // bills. For example, three bills with two selected at 1000 and 2000 show a count of 3
            // and a formatted total of 3000.
            summary.text = "تعداد: ${bill.Bills.size} جمع: ${formatAmount(bill.Bills.filter { it.isSelected }.sumOf { it.Amount })}"
            val context = holder.itemView.context
            // All selected, some selected, none selected
            val op = when {
                // The order of the checks matters. An empty Bills list has a count of 0, which
                // equals its size of 0, so it takes this first branch and gets colorAccent. Two of
                // three selected gives blue.
                bill.Bills.count { it.isSelected } == bill.Bills.size -> {
                    ContextCompat.getColor(context, R.color.colorAccent)
                }
                bill.Bills.count { it.isSelected } > 0 -> {
                    ContextCompat.getColor(context, R.color.blue)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.text_80)
                }
            }
            summary.setTextColor(op)
            title.text = bill.Title
            // The listener is set again on each bind and, when tapped, reads itemsToView at the
            // index captured during that bind.
            root.setOnClickListener {
                TollCategoryDetailBottomSheet(context, itemsToView[i]).show()
            }
        }
    }


}
