/*
 * Lists single toll bills inside a day of the history, showing each bill's ID, issue time and
 * price-formatted amount on rows with alternating backgrounds.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.convertNumberToPersianPriceWithCurrencyName

import ir.elrira.ghabzino.databinding.RowFreeWayTollBillsHistoryBinding

class FreeWayTollBillsHistoryAdapter(items: MutableList<Bill>) : CommonAdapter<Bill, RowFreeWayTollBillsHistoryBinding>(items, null) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayTollBillsHistoryBinding
        get() = RowFreeWayTollBillsHistoryBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<Bill, RowFreeWayTollBillsHistoryBinding>, i: Int) {
        super.onBindViewHolder(holder, i)

        // Odd positions get white and even positions get `text_10`. Positions 0, 1, 2 therefore
        // show shaded, white, shaded, starting with a shaded first row.
        holder.itemView.setBackgroundResource(if (i % 2 == 1) R.color.colorWhite else R.color.text_10)

        holder.mainView.billIdTv.text = "شناسه: ${itemsToView[i].BillID}"
        holder.mainView.issueTimeTv.text = "ساعت ثبت: ${itemsToView[i].IssueTime}"
        // Unlike the day header, this amount is formatted as a price with its currency name.
        holder.mainView.amountTv.text = itemsToView[i].Amount.convertNumberToPersianPriceWithCurrencyName()
    }
}
