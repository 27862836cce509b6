/*
 * Lists queued bills, each with a delete icon that reports the bill back to the caller. The delete
 * listener is attached once per view holder. It finds its item from the holder's current position
 * when clicked, so recycled holders report the right bill. Binding fills the row from the bill, or
 * clears it when there is none. updateItems swaps the whole data set.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowBillBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.NumberFormatter
import ir.elrira.whygoogle.helper.setVisibleIf
import unnamed.BillItem as QueueObj
import unnamed.BillToPay
import unnamed.bind
import utils.BillIcons

/**
 * The delete callback receives the bill to pay, the inquiry title, the inquiry type and the bill
 * amount.
 */
class BillsAdapter(
    bills: List<QueueObj>,
    private val onDeleteIconClicked: (BillToPay, String, String, Long) -> Unit
) : CommonAdapter<QueueObj, RowBillBinding>(bills, null) {

    /**
     * The list becomes both the full and the displayed data, and every row is redrawn.
     */
    fun updateItems(bills: ArrayList<QueueObj>) {
        items = bills
        itemsToView = bills
        notifyDataSetChanged()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowBillBinding
        get() = RowBillBinding::inflate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<QueueObj, RowBillBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // getOrNull skips clicks that arrive while the holder has no valid position, such as -1
        // during removal.
        viewHolder.registerClickListener(viewHolder.mainView.deleteBillIv) {
            val queueObj = itemsToView.getOrNull(viewHolder.adapterPosition) ?: return@registerClickListener
            // Items without billToPay ignore delete taps. A missing inquiry sends empty strings,
            // and a missing bill sends an amount of 0.
            queueObj.billToPay?.let { billToPay ->
                onDeleteIconClicked(
                    billToPay,
                    queueObj.inquiry?.title ?: "",
                    queueObj.inquiry?.type ?: "",
                    queueObj.bill?.amount ?: 0L
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: CommonViewHolder<QueueObj, RowBillBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val queueObj = itemsToView[position]
        holder.mainView.apply {
            // Row fields are written from the bill; a row without one keeps only its type name, so a
            // recycled holder shows nothing of the bill bound before.
            billTypeTv.text = queueObj.getBillTypeShowName
            queueObj.bill?.let { bill ->
                bill.billType?.let { billType -> billTypeIv.setImageResource(BillIcons.iconFor(billType)) }
                userNameTv.text = if (queueObj.inquiry != null) queueObj.inquiry?.description else bill.billTypeShowName
                // The user-name line is visible only when the item has an inquiry.
                userNameTv.setVisibleIf(queueObj.inquiry != null)
                amountTv.text = NumberFormatter.format(bill.amount)
                // The stamp is flagged when the bill is not valid for payment.
                statusStampComponent.bind(bill.paymentStatusShowName, !bill.isValidForPayment)
            } ?: run {
                billTypeIv.setImageDrawable(null)
                userNameTv.setVisibleIf(false)
                amountTv.text = null
                statusStampComponent.bind(null, false)
            }
        }
    }
}
