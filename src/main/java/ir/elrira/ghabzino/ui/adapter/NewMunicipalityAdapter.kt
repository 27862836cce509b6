/*
 * Shows bills as rows with a checkbox, amount and type name, and greys out and disables the rows
 * whose bills cannot be paid, filling in their payment status instead. Each bind starts with the
 * base adapter and then writes the row fields from itemsToView. The checkbox touch handler is set
 * once when the holder is created, and it reads the same list at the holder's current position
 * when a tap ends.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowNewMunicipalityBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import unnamed.Bill
import unnamed.amount
import unnamed.finalValidForPayment
import unnamed.paymentStatusShowName
import unnamed.typeShowName

class NewMunicipalityAdapter(
    items: List<Bill>,
    onItemClickListener: ((item: Bill?, position: Int, type: Int) -> Unit)?
) : CommonAdapter<Bill, RowNewMunicipalityBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowNewMunicipalityBinding
        get() = RowNewMunicipalityBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<Bill, RowNewMunicipalityBinding>, i: Int) {
        super.onBindViewHolder(holder, i)
        holder.mainView.amount.text = formatAmount(itemsToView[i].amount)
        holder.mainView.typeName.text = itemsToView[i].typeShowName
        // The box is ticked only for a bill that is both selected and payable, so a selected bill
        // that is no longer payable shows unticked.
        holder.mainView.checkBox.isChecked = itemsToView[i].isSelected && itemsToView[i].finalValidForPayment
        // Payable rows show the status block, are enabled and drawn at full opacity. Other rows
        // hide the block, are disabled, are drawn at half opacity and get their payment status
        // text. Both branches set every property because holders are reused between rows.
        if (itemsToView[i].finalValidForPayment) {
            holder.mainView.statusRl.show()
            holder.mainView.root.isEnabled = true
            holder.mainView.content.alpha = 1f
        } else {
            holder.mainView.statusRl.hide()
            holder.mainView.root.isEnabled = false
            holder.mainView.content.alpha = .5f
            holder.mainView.paymentStatus.text = itemsToView[i].paymentStatusShowName
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<Bill, RowNewMunicipalityBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        with(holder.mainView) {
            // A tap on the checkbox is passed on to the row only when the bill can be paid
            checkBox.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // The position is checked against the list bounds because adapterPosition can
                    // fall outside them, for example -1 while a row is being removed.
                    if (holder.adapterPosition in itemsToView.indices && itemsToView[holder.adapterPosition].finalValidForPayment) {
                        holder.itemView.performClick()
                    }
                }
                // Returning true consumes every touch, so the checkbox never toggles itself. Its
                // ticked state changes only when the row is bound again.
                true
            }
        }
        return holder
    }

}
