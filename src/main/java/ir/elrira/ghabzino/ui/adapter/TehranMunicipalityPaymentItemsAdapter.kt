/*
 * Shows bills as selectable rows with a type name, a formatted amount and a payment-status stamp.
 * Items that are not a Bill are skipped both in binding and in touch handling. A bill whose
 * finalValidForPayment is false is drawn disabled, unchecked and gray even if its isSelected flag
 * is set. Checkbox taps on such a bill are swallowed. On payable bills, checkbox taps are routed
 * through the row's own click, so selection changes only through the listener passed to the base
 * adapter.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import extensions.resolveColor
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTehranMunicipalityPaymentItemBinding
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatPrice
import unnamed.Bill
import unnamed.amount
import unnamed.bind as bindStatusStamp
import unnamed.finalValidForPayment
import unnamed.paymentStatusShowName
import unnamed.typeShowName

class TehranMunicipalityPaymentItemsAdapter(
    items: List<Bill>,
    onItemClickListener: (SelectableItem?, Int, Int) -> Unit
) : SelectableCommonAdapter<RowTehranMunicipalityPaymentItemBinding>(
    items,
    onItemClickListener
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTehranMunicipalityPaymentItemBinding
        get() = RowTehranMunicipalityPaymentItemBinding::inflate

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommonViewHolder<SelectableItem, RowTehranMunicipalityPaymentItemBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // The listener returns true for every event, so the checkbox never toggles itself. Its
            // checked state comes only from onBindViewHolder.
            mainView.selectCb.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    (itemsToView.getOrNull(adapterPosition) as? Bill)?.run {
                        if (finalValidForPayment) {
                            // Forwarding the checkbox tap to the row's click makes it behave
                            // exactly like tapping the row.
                            itemView.performClick()
                        }
                    }
                }
                true
            }
        }
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<SelectableItem, RowTehranMunicipalityPaymentItemBinding>,
        i: Int
    ) {
        super.onBindViewHolder(holder, i)

        (itemsToView[i] as? Bill)?.run {
            with(holder.mainView) {
                selectCb.apply {
                    text = typeShowName
                    // this@run is needed because inside apply a bare isSelected would resolve to
                    // the CheckBox's own View property, not the Bill's flag.
                    isChecked = this@run.isSelected && finalValidForPayment
                }
                amountTv.text = amount.formatPrice()

                // A disabled root is how unpayable bills stay unclickable, since the checkbox only
                // forwards to this view.
                root.isEnabled = finalValidForPayment
                statusStampComponent.bindStatusStamp(paymentStatusShowName, !finalValidForPayment)

                // This uses the same rule as the checkbox. For example, a selected bill that is
                // not payable still gets gray7, and only a selected, payable bill gets
                // color_primary.
                root.backgroundTintList = ColorStateList.valueOf(
                    holder.resolveColor(
                        if (isSelected && finalValidForPayment) {
                            R.color.color_primary
                        } else {
                            R.color.gray7
                        }
                    )
                )
            }
        }
    }
}
