package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount

/**
 * The Tehran municipality toll result's bills, each with a selection box; a row click is passed on
 * as (bill, view id, position). Bills that can't be paid show unchecked and can't be picked.
 * The list starts at startPosition.
 */
class TollBillAdapter(
    items: List<PaymentItem>,
    onItemClickListener: ((PaymentItem?, Int, Int) -> Unit)?,
    private val startPosition: Int
) : CommonAdapter<PaymentItem, PaymentItemBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PaymentItemBinding
        get() = PaymentItemBinding::inflate

    /** The bills picked for payment. */
    val currentItems: List<PaymentItem>
        get() = items.filter { it.isSelected }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<PaymentItem, PaymentItemBinding> =
        super.onCreateViewHolder(parent, viewType).apply {
            registerClickListener(itemView)
            // The box never toggles itself: a release on it clicks the row of a payable bill
            mainView.selectCb.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && item?.isValidForPayment == true) itemView.performClick()
                true
            }
        }

    override fun onBindViewHolder(holder: CommonViewHolder<PaymentItem, PaymentItemBinding>, position: Int) {
        val bill = itemsToView[position]
        holder.mainView.selectCb.text = (bill as? Bill)?.BillTypeShowName
        holder.mainView.selectCb.isChecked = bill.isSelected && bill.isValidForPayment
        holder.mainView.amountTv.text = bill.itemAmount.formatAmount()
        holder.mainView.root.isEnabled = bill.isValidForPayment
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.scrollToPosition(startPosition)
    }
}
