/*
 * Binds each CommunicationBill to a bill row showing its cycle name, amount with a currency label,
 * payment status, a selection radio and optional download and details buttons. The radio is driven
 * by each item's isSelected flag: touching it flips that flag, rebinds the row and reports the
 * isMidTerm of the first selected item in list order through onCycleSelected. Both button
 * callbacks receive the tapped item's isMidTerm. Expanding a row is left to SelectableListAdapter,
 * and this subclass only swaps the arrow icon to match.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

internal class BillListAdapter2(
    cycleItems: List<CommunicationBill>,
    val isBillInquiryType: String?,
    val onDownloadButtonClicked: ((isMidTerm: Boolean) -> Unit)?,
    val onDetailsButtonClicked: ((isMidTerm: Boolean) -> Unit)?,
    val onCycleSelected: (isMidTerm: Boolean) -> Unit
) : SelectableListAdapter<BillItemBinding, CommunicationBill>(cycleItems, null, 0) {
    init {
        // No row starts out selected in the base adapter.
        selectedPosition = RecyclerView.NO_POSITION
    }

    override fun getSelectionViewId(): Int? = ViewIds.detailRl

    override fun getSelectionViewResId(): Int = ViewIds.extraInfoRv


    override fun bindViewHolder(holder: ItemViewHolder2, position: Int) {
        super.bindViewHolder(holder, position)
        val item = items[position]
        (holder.binding as BillItemBinding).run {
            cycleName.text = item.cycleName
            amount.text = item.amount.formatAmount("ریال")
            selectRadio.run {
                isChecked = item.isSelected
                // Returning false leaves the touch unconsumed, so the radio still handles it
                // itself. A tap toggles once, when the finger lifts.
                setOnTouchListener { _, event ->
                    if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
                    item.isSelected = !item.isSelected
                    // Other items keep their flags, so several can be selected at once; with rows
                    // 0 and 2 selected, row 0's isMidTerm is reported, and with none selected
                    // nothing is reported.
                    items.firstOrNull { it.isSelected }?.let { onCycleSelected(it.isMidTerm) }
                    notifyItemChanged(holder.adapterPosition)
                    return@setOnTouchListener false
                }
            }
            statusText.setVisible(item.paymentStatusShowName != null)
            item.paymentStatusShowName?.run {
                // isPaid is the inverse of isValidForPayment, so a bill that can still be paid
                // shows as unpaid.
                showStatus(
                    layout = statusText,
                    showName = item.paymentStatusShowName,
                    isPaid = !item.isValidForPayment
                )
            }
            // A disabled view does not pass touches to its touch listener, so bills that are not
            // valid for payment cannot be toggled.
            selectRadio.isEnabled = item.isValidForPayment
            // A button is shown only when its click is given.
            leftButtonContainer.setVisible(onDownloadButtonClicked != null)
            leftButton.bindActionButton(
                "دریافت تصویر",
                DrawableResources.ic_bill_download_image,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) {
                onDownloadButtonClicked?.invoke(item.isMidTerm)
            }
            rightButtonContainer.setVisible(onDetailsButtonClicked != null)
            rightButton.bindActionButton(
                "مشاهده جزئیات",
                DrawableResources.ic_bill_get_details,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) {
                onDetailsButtonClicked?.invoke(item.isMidTerm)
            }
            bottomView.layoutParams.run {
                // The cast assumes bottomView sits in a RelativeLayout; any other parent throws
                // ClassCastException.
                this as RelativeLayout.LayoutParams
                // MCIMobileBillInquiry rows get the smaller margin_4 bottom margin; every other
                // type, null included, gets margin_16.
                bottomMargin = root.resources.getDimensionPixelSize(
                    when (isBillInquiryType) {
                        "MCIMobileBillInquiry" -> DimenResources.margin_4
                        else -> DimenResources.margin_16
                    }
                )
                // Reassigning layoutParams makes the changed margin take effect on the view.
                bottomView.layoutParams = this
            }
            // Every bind collapses detailsContainer, whatever the row's selection.
            detailsContainer.visibility = View.GONE
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> BillItemBinding =
        { inflater, parent, attach -> BillItemBinding.inflate(inflater, parent, attach) }

    override fun setSelectionVisible(
        holder: ItemViewHolder2,
        make: Boolean
    ) {
        super.setSelectionVisible(holder, make)
        (holder.binding as BillItemBinding).arrowIcon.setImageResource(
            if (make) {
                DrawableResources.ic_arrow_up
            } else {
                DrawableResources.ic_arrow_down
            }
        )
    }


}
