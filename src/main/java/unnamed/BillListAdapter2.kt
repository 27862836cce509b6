package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

internal class BillListAdapter2(
    list: List<CommunicationBill>,
    val serviceType: String,
    val leftButtonListener: Function1<CommunicationBill?, Unit>?,
    val rightButtonListener: Function1<CommunicationBill?, Unit>?,
    val billActions: BillActionsCallback
) : SelectableListAdapter<BillItemBinding, CommunicationBill>(list, null, 0) {
    init {
        // No row is selected until the user picks one, so each row starts collapsed.
        selectedPosition = RecyclerView.NO_POSITION
    }

    override val selectionViewId: Int?
        get() = ViewIds.detailRl
    override val selectionViewResId: Int
        get() = ViewIds.extraInfoRv


    override fun bindViewHolder(holder: ItemViewHolder2, position: Int) {
        super.bindViewHolder(holder, position)
        val item = items[position]
        holder.binding.run {
            cycleName.text = item.cycleName
            amount.text = item.amount.formatAmount("ریال")
            selectRadio.run {
                isChecked = item.isSelected
                // Returning false leaves the touch unconsumed, so the radio still handles it
                // itself.
                setOnTouchListener { _, _ ->
                    item.isSelected = !item.isSelected
                    // Rebinding the row makes isChecked pick up the toggled flag.
                    notifyItemChanged(holder.adapterPosition)
                    return@setOnTouchListener false
                }
            }
            // Status is drawn only when a show name exists; a bill not valid for payment is shown
            // as paid.
            item.paymentStatusShowName?.run {
                showStatus(
                    layout = statusText,
                    showName = item.paymentStatusShowName,
                    isPaid = !item.isValidForPayment
                )
            }
            // Bills not valid for payment cannot be ticked.
            selectRadio.isEnabled = item.isValidForPayment
            // The listener only decides visibility; the click itself goes to billActions.
            leftButtonContainer.setVisible(leftButtonListener != null)
            leftButton.bindActionButton(
                "دریافت تصویر",
                DrawableResources.ic_bill_download_image,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) {
                billActions.onShowImage(item)
            }
            rightButtonContainer.setVisible(rightButtonListener != null)
            rightButton.bindActionButton(
                "مشاهده جزئیات",
                DrawableResources.ic_bill_get_details,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) {
                billActions.onViewDetails(item)
            }
            bottomView.layoutParams.run {
                // Throws ClassCastException unless bottomView sits inside a RelativeLayout.
                this as RelativeLayout.LayoutParams
                // MCIMobileBillInquiry rows get margin_4, every other service margin_16.
                bottomMargin = marginFor(
                    when (serviceType) {
                        "MCIMobileBillInquiry" -> DimenResources.margin_4
                        else -> DimenResources.margin_16
                    }
                )
                // Reassigning the params requests a new layout; mutating them alone does not.
                bottomView.layoutParams = this
            }
            // Recycled rows always bind with details hidden.
            detailsContainer.visibility = View.GONE
        }
    }

    override val layoutFactory = BillItemBinding::inflate

    override fun setSelectionVisible(
        holder: ItemViewHolder2,
        make: Boolean
    ) {
        super.setSelectionVisible(holder, make)
        // Arrow points up while the selection view is shown, down otherwise.
        holder.binding.arrowIcon.setImageResource(
            if (make) {
                DrawableResources.ic_arrow_up
            } else {
                DrawableResources.ic_arrow_down
            }
        )
    }


}
