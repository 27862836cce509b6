/*
 * Lists past toll bills read-only: each row shows the bill's Amount after addComma and its
 * IssueDateTime as given. The null listener passed to CommonAdapter means rows report no clicks.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowCarTollHistoryItemBinding
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.addComma

class CarTollBillsHistoryAdapter(items: List<Bill>) :
    CommonAdapter<Bill, RowCarTollHistoryItemBinding>(items, null) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<Bill, RowCarTollHistoryItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // No cast is needed because the item type here is Bill itself.
        val item = itemsToView[position]

        holder.mainView.apply {

            priceTv.text = item.Amount.addComma()
            dateTimeTv.text = item.IssueDateTime

        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowCarTollHistoryItemBinding
        get() = RowCarTollHistoryItemBinding::inflate
}
