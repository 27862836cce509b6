/*
 * Lists payment history entries with a date header shown only at the start of each date run, a
 * label for inquiry results versus payment receipts, and a selection mode that swaps each row's
 * icon for a checkbox. Taps on the row body go to onHistoryItemClickListener. Touches on the
 * checkbox flip it in place and report the new state through onItemCheckedChanges, without writing
 * item.isSelected here. Each bind restores the checkbox and tint from item.isSelected, so the
 * owner is expected to keep that flag in step.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import helper.getIconByBillType
import helper.resolveColor
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowHistoryItemBinding
import ir.elrira.ghabzino.model.api.history.PaymentObject
import ir.elrira.ghabzino.model.applogic.bill.BillType
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.safeGet
import ir.elrira.whygoogle.helper.setVisible

class HistoryAdapter(items: List<PaymentObject>,
                     val onItemCheckedChanges: (PaymentObject, Boolean, position: Int) -> Unit,
                     private val onHistoryItemClickListener: (SelectableItem, Int, Int) -> Unit) : SelectableCommonAdapter<RowHistoryItemBinding>(items, null) {
    /**
     * Setting this directly does not refresh rows already on screen. changeToSelectionMode both
     * flips it and rebinds.
     */
    var isSelectionMode = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowHistoryItemBinding
        get() = RowHistoryItemBinding::inflate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<SelectableItem, RowHistoryItemBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Registered once per holder. The position is read when the click happens, so a recycled
        // holder reports the row it shows at that moment.
        holder.registerClickListener(holder.mainView.historyDataRl) {
            // NO_POSITION means the row was removed or is waiting for layout, so the click is
            // dropped.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onHistoryItemClickListener(itemsToView[holder.adapterPosition], it.id, holder.adapterPosition)
            }
        }
        return holder
    }


    fun changeToSelectionMode() {
        // Toggles the mode, so a second call returns to normal mode. Every row is rebound to
        // switch between icon and checkbox.
        isSelectionMode = !isSelectionMode
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonViewHolder<SelectableItem, RowHistoryItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Items that are not PaymentObject keep only what the base class bound.
        val item = itemsToView[position] as? PaymentObject ?: return
        with(holder.mainView) {
            // Runs only when transactionDateTime is present. A value with a space, such as a date
            // followed by a time, splits into two or more parts and gets the header logic.
            item.bill?.transactionDateTime?.split(" ")?.let {
                if (it.size > 1) {
                    dateTv.text = item.date
                    // The date header is shown only where the date differs from the previous item's
                    val isShowDate = item.date != (itemsToView.safeGet(position - 1) as? PaymentObject)?.date
                    // If the previous item is not a PaymentObject, the cast yields null, so the
                    // header is shown unless this item's date is also null.
                    dateTv.setVisible(isShowDate)
                    checkpointIv.setVisible(isShowDate)
                } else {
                    // This branch leaves visibility untouched, so a recycled row keeps the header
                    // state from its previous binding.
                    dateTv.text = item.date
                }
            }
            // Chooses the label drawable by whether the bill type counts as an inquiry result.
            getLabelByBillType(item.bill?.billType).also {
                labelIv.setImageResource(it.first)
            }
            titleTv.text = item.inquiry?.title
            billTypeTv.text = item.bill?.billTypeShowName
            amountTv.text = item.bill?.amount?.formatAmount()
            // The icon and the checkbox are shown in turn: the icon outside selection mode, the
            // checkbox inside it.
            iconIv.setVisible(!isSelectionMode)
            itemCheckedCb.setVisible(isSelectionMode)
            // With no billType, the recycled image is kept.
            item.bill?.billType?.let {
                iconIv.setImageResource(getIconByBillType(it))
            }
            itemCheckedCb.isChecked = item.isSelected
            historyDataRl.backgroundTintList = ColorStateList.valueOf(resolveColor(if (item.isSelected) R.color.color_primary else R.color.gray7))
            // Returning true consumes every touch, so the CheckBox's own click toggle never runs
            // and the state flips exactly once, on ACTION_UP. The position passed on is the one
            // captured at bind time.
            itemCheckedCb.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    itemCheckedCb.isChecked = !itemCheckedCb.isChecked
                    historyDataRl.backgroundTintList = ColorStateList.valueOf(resolveColor(if (itemCheckedCb.isChecked) R.color.color_primary else R.color.gray7))
                    onItemCheckedChanges(item, itemCheckedCb.isChecked, position)
                }
                return@setOnTouchListener true
            }
        }
    }

    /**
     * Returns the label drawable paired with its color resource.
     */
    private fun getLabelByBillType(billType: String?): Pair<Int, Int> {
        return if (BillType.isBillAsInquiryResultBillType(billType)) {
            Pair<Int, Int>(R.drawable.history_label_inquiry_result, R.color.history_item_label_inquiry_result)
        } else {
            Pair<Int, Int>(R.drawable.history_label_payment_receipt, R.color.history_item_label_payment_receipt)
        }
    }

    fun replaceWith(items: List<PaymentObject>) {
        // As in the other adapters, a list that is not an ArrayList leaves items empty while
        // itemsToView holds the given list.
        this.items = (items as? ArrayList<PaymentObject>) ?: ArrayList()
        itemsToView = items
        notifyDataSetChanged()
    }
}
