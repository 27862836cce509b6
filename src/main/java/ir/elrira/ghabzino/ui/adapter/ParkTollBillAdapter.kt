/*
 * Shows park toll bills as expandable rows that carry a selection checkbox. The items and click
 * callback go to ExpandableItemAdapter, and the two overrides give it the ids detailLl and
 * detailRv. Each bind fills the summary row from the Bill and builds a fresh nested detail list.
 * onCreateViewHolder registers the top layout for clicks and sends checkbox touches through that
 * same click.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import databinding.RowParkTollBillBinding
import helper.showPaymentStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.Bill
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.setupLayoutManager

class ParkTollBillAdapter(
    items: List<Bill>,
    onItemClickListener: ((item: Bill?, section: Int, childSection: Int) -> Unit)?
) : ExpandableItemAdapter<Bill, RowParkTollBillBinding>(items, onItemClickListener) {

    override fun expandViewHandlerId(): Int? = R.id.detailLl
    override val expandedLayoutId: Int get() = R.id.detailRv

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowParkTollBillBinding get() =
        RowParkTollBillBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<Bill, RowParkTollBillBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.mainView.amountTv.text = formatAmount(itemsToView[position].Amount)
        holder.mainView.titleTv.text = itemsToView[position].Street + " " + itemsToView[position].Date
        // The checkbox mirrors Bill.isSelected on each bind, so a recycled row never keeps the
        // previous bill's check.
        holder.mainView.selectCb.isChecked = itemsToView[position].isSelected
        showPaymentStatus(holder.mainView.paymentStatus, itemsToView[position])
        // The nested list gets a new adapter on every bind, with four label/value pairs: street,
        // date, start time and end time.
        holder.mainView.detailRv.setupLayoutManager()
        holder.mainView.detailRv.adapter = HighlightedEvenRowsAdapter(
            mutableListOf(
                KeyValue("خیابان", itemsToView[position].Street),
                KeyValue("تاریخ", itemsToView[position].Date),
                KeyValue("از ساعت", itemsToView[position].TimeStart),
                KeyValue("تا ساعت", itemsToView[position].TimeEnd)
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<Bill, RowParkTollBillBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Taps on the top layout go through registerClickListener of the base adapter.
            registerClickListener(mainView.topLl)
            // Touches on the checkbox are forwarded as a click on the whole row
            mainView.selectCb.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) mainView.topLl.performClick()

                // Returning true consumes every touch, so the checkbox never toggles by itself.
                // Its shown state comes only from isSelected in onBindViewHolder.
                true
            }
        }
    }
}
