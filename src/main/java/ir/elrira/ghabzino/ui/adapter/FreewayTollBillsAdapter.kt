/*
 * Shows grouped freeway toll bill results as cards, each with a title, a count, a formatted total
 * amount and a nested vertical list of that group's bills drawn by HighlightedKeyValueAdapter.
 * addNewItems and replaceWith both swap in the whole new list and differ only in how they tell the
 * RecyclerView.
 */
package ir.elrira.ghabzino.ui.adapter

import ir.elrira.ghabzino.databinding.FreewayTollBillsItemBinding
import ir.elrira.ghabzino.model.api.inquiry.vehicle.GroupByBill
import ir.elrira.ghabzino.ui.adapter.legacy.BaseBillsResultAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.setVerticalLayoutManager

class FreewayTollBillsAdapter(bills: List<GroupByBill>, private val containsBillId: Boolean = false) : BaseBillsResultAdapter<GroupByBill>(bills) {

    init {
        // Starts at -1, a position no row can have, so no row counts as the last expanded one.
        lastExpandedPosition = -1
    }

    /**
     * Replaces the whole list rather than appending, then announces a single inserted row at
     * position. Rows elsewhere are not rebound by this call.
     */
    fun addNewItems(items: List<GroupByBill>, position: Int) {
        // A list that is not an ArrayList leaves items as a new empty ArrayList, while itemsToView
        // still gets the given list.
        this.items = (items as? ArrayList<GroupByBill>) ?: ArrayList()
        itemsToView = items
        notifyItemInserted(position)
    }

    fun replaceWith(items: List<GroupByBill>) {
        this.items = (items as? ArrayList<GroupByBill>) ?: ArrayList()
        itemsToView = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonViewHolder<GroupByBill, FreewayTollBillsItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            billsRv.setVerticalLayoutManager()
            // Every bind builds a fresh nested adapter from this item's bills, so a recycled card
            // never shows the previous group's rows. containsBillId is passed straight through to
            // getBillsAsKeyValue.
            billsRv.adapter = HighlightedKeyValueAdapter(item.getBillsAsKeyValue(holder.itemView.context, containsBillId))
            titleTv.text = item.title
            countLabelTv.text = "تعداد:"
            countTv.text = item.count.toString()
            amountLabelTv.text = "جمع مبلغ:"
            amountTv.text = item.amount.formatAmount()
        }
    }
}
