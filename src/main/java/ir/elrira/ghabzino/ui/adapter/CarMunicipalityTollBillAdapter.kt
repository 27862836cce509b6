/*
 * Fills rows of municipal car-toll bills with amount, issue date, selection state and payment
 * status, and hands taps on the checkbox to the row's own click. onCreateViewHolder sets the touch
 * listener once per holder, and onBindViewHolder sets the row's data each time the holder is
 * bound. Both read the current bill from itemsToView, so the checkbox listener always checks the
 * bill now at that holder's position.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowCarMunicipalityTollBillBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatAmount
import unnamed.Bill
import unnamed.amount
import unnamed.finalValidForPayment
import unnamed.issueDateTime
import unnamed.setPaymentStatus

class CarMunicipalityTollBillAdapter(
    items: MutableList<Bill>,
    onItemClickListener: ((Bill?, Int, Int) -> Unit)?,
) : CommonAdapter<Bill, RowCarMunicipalityTollBillBinding>(
    items,
    onItemClickListener) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<Bill, RowCarMunicipalityTollBillBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        holder.mainView.amountTv.text = itemsToView[position].amount.formatAmount()
        holder.mainView.dateTv.text = itemsToView[position].issueDateTime
        // A bill appears checked only when it is both marked selected and valid for payment, so a
        // selected bill that cannot be paid shows unchecked and, through the next line, disabled.
        holder.mainView.selectCheckBox.isChecked = itemsToView[position].isSelected && itemsToView[position].finalValidForPayment
        holder.mainView.selectCheckBox.isEnabled = itemsToView[position].finalValidForPayment
        holder.mainView.paymentStatus.setPaymentStatus(itemsToView[position])
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowCarMunicipalityTollBillBinding
        get() = RowCarMunicipalityTollBillBinding::inflate

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CommonViewHolder<Bill, RowCarMunicipalityTollBillBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Taps on the checkbox only reach the row when the bill can be paid
        holder.mainView.selectCheckBox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && itemsToView.getOrNull(holder.adapterPosition)?.finalValidForPayment == true)
                holder.itemView.performClick()
            // Returning true consumes every touch, so the checkbox never toggles itself and its
            // checked state only changes when the row is bound again.
            true
        }
        return holder
    }
}
