package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The bills of a payment, one row each with the bill's amount and issue date (the bill rows of the
 * result lists). selectedPosition is the chosen row; none until it is set.
 */
class BillsAdapter(
    bills: List<Bill>,
    itemClick: ((Any?, Any?, Any?) -> Any?)?,
    layout: Int
) : BaseItemAdapter<Bill>(bills, itemClick, layout) {

    var selectedPosition = RecyclerView.NO_POSITION

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> BillRowBinding =
        { inflater, parent, attach -> BillRowBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val bill = displayItems[position]
        with(holder.binding as BillRowBinding) {
            amountView.text = formatAmount(bill.amount, "ریال")
            dateView.text = bill.IssueDateTime
        }
    }
}
