/*
 * Lists park toll bills as read-only rows, with a null click listener, reusing the free-way
 * history row layout. Each bind sets the street, the date and the amount formatted with an empty
 * unit string.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowFreeWayHistoryCategoryTollsBinding
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmountWithUnit
import ir.elrira.whygoogle.helper.hide

class ParkTollHistoryCategoryTollsAdapter(
    items: List<Bill>
) : CommonAdapter<Bill, RowFreeWayHistoryCategoryTollsBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayHistoryCategoryTollsBinding get() =
        RowFreeWayHistoryCategoryTollsBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<Bill, RowFreeWayHistoryCategoryTollsBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // Inside apply, Street, Date and Amount resolve to the Bill at this position.
        itemsToView[position].apply {
            holder.mainView.titleTv.text = Street
            holder.mainView.dateTv.text = Date
            holder.mainView.amountTv.text = formatAmountWithUnit(Amount, "")
            // The arrow is hidden on every bind, so these rows never show it.
            holder.mainView.arrowIv.hide()
        }
    }
}
