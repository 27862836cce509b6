/*
 * Shows toll history grouped by day, one expandable row per day with its day name, date and
 * amount. The hidden section, `detailLl`, holds a nested list of that day's bills. The arrow icon
 * follows the expand state after the base adapter has handled the change.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.GroupByBill
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.clean
import ir.elrira.whygoogle.helper.convert

import ir.elrira.ghabzino.databinding.RowFreeWayHistoryCategoryTollsBinding

class FreeWayHistoryCategoryTollsAdapter(items: MutableList<GroupByBill>) :
    ExpandableItemAdapter<GroupByBill, RowFreeWayHistoryCategoryTollsBinding>(items, null) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayHistoryCategoryTollsBinding
        get() = RowFreeWayHistoryCategoryTollsBinding::inflate
    override val expandedLayoutId: Int
        get() = R.id.detailLl


    /**
     * The base adapter runs first, and then the arrow points up when expanded and down when
     * collapsed.
     */
    override fun changeExpandAndCollapseStatus(holder: CommonViewHolder<GroupByBill, RowFreeWayHistoryCategoryTollsBinding>, expanded: Boolean) {
        super.changeExpandAndCollapseStatus(holder, expanded)
        holder.mainView.arrowIv.apply {
            setImageResource(
                if (expanded) {
                    R.drawable.ic_keyboard_arrow_up_black_24dp
                }
                else {
                    R.drawable.ic_keyboard_arrow_down_black_24dp
                }
            )
        }
    }

    override fun onBindViewHolder(holder: CommonViewHolder<GroupByBill, RowFreeWayHistoryCategoryTollsBinding>, i: Int) {
        super.onBindViewHolder(holder, i)
        itemsToView[i].run {
            holder.mainView.dayNameTv.text = DayName
            holder.mainView.dateTv.text = Date
            holder.mainView.amountTv.text = Amount.convert("")
            // Each bind runs `clean()` on the nested list and then attaches a new
            // `FreeWayTollBillsHistoryAdapter`. That adapter gets its own copy of this day's
            // `Bills` list, so a recycled row never keeps the previous day's bills.
            holder.mainView.detailTollsRv.clean()
            holder.mainView.detailTollsRv.adapter = FreeWayTollBillsHistoryAdapter(Bills.toMutableList())
        }
    }
}
