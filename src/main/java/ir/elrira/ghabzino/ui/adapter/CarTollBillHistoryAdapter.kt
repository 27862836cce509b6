/*
 * Shows past car toll bills as read-only rows with amount, weekday and issue date. The adapter is
 * built with a null item click listener, and each bind hides the row's arrow.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowFreeWayHistoryCategoryTollsBinding
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmountWithSuffix
import ir.elrira.whygoogle.helper.makeGone

class CarTollBillHistoryAdapter(items: MutableList<Bill>) :
    CommonAdapter<Bill, RowFreeWayHistoryCategoryTollsBinding>(items, null) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<Bill, RowFreeWayHistoryCategoryTollsBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        // The arrow is hidden on every bind and nothing here shows it again, so recycled holders
        // stay without it too.
        holder.mainView.arrowIv.makeGone()
        holder.mainView.amountTv.text = itemsToView[position].Amount.formatAmountWithSuffix("")
        holder.mainView.dayTv.text = itemsToView[position].IssueDateTimeDay
        holder.mainView.dateTv.text = itemsToView[position].IssueDateTime
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayHistoryCategoryTollsBinding get() {
        return RowFreeWayHistoryCategoryTollsBinding::inflate
    }
}
