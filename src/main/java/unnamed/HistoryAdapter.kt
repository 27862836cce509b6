package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowHistoryItemBinding
import ir.elrira.ghabzino.model.applogic.bill.BillType
import ir.elrira.ghabzino.ui.bottomSheet.RateBottomSheet
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment

/**
 * The payment history rows. onItemSelected gets the item, its new checked state and the position;
 * onItemClick gets the item, the clicked view's id and the position. In selection mode each row
 * shows its checkbox in place of its icon.
 */
class HistoryAdapter(
    var payments: List<BillItem2>,
    val onItemSelected: (BillItem2, Boolean, Int) -> Unit,
    private val onItemClick: (PaymentItem, Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    /** The rows shown; a search or filter replaces it. */
    var filteredPayments: List<BillItem2> = payments
    var isSelectionMode = false

    /** Redraws every row from filteredPayments. */
    fun updateItems() = notifyDataSetChanged()

    override fun getItemCount() = filteredPayments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = RowHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = RecyclerViewHolder(binding, null)
        binding.historyDataRl.setOnClickListener {
            // A row being removed or not yet laid out has no position; its clicks are dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(filteredPayments[position], it.id, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = filteredPayments[position]
        val binding = holder.binding as RowHistoryItemBinding
        val context = binding.root.context
        with(binding) {
            // The date header is shown only where the date differs from the previous row's.
            dateTv.text = item.getDate()
            val isShowDate = item.getDate() != filteredPayments.getOrNull(position - 1)?.getDate()
            dateTv.visible = isShowDate
            checkpointIv.visible = isShowDate
            labelIv.setImageResource(
                if (BillType.isBillAsInquiryResultBillType(item.billType)) R.drawable.history_label_inquiry_result
                else R.drawable.history_label_payment_receipt
            )
            titleTv.text = item.inquiry?.title
            billTypeTv.text = item.billTypeShowName
            amountTv.text = item.itemAmount.toString().formatDecimalWithUnit(0, "ریال")
            iconIv.visible = !isSelectionMode
            itemCheckedCb.visible = isSelectionMode
            iconIv.setImageResource(SideSheetEdge.getBillIconRes(item.billType))
            itemCheckedCb.isChecked = item.isSelected
            historyDataRl.backgroundTintList = ColorStateList.valueOf(
                context.getColorCompat(if (item.isSelected) R.color.color_primary else R.color.gray7)
            )
            // The checkbox flips on ACTION_UP only; item.isSelected is left to onItemSelected.
            itemCheckedCb.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    itemCheckedCb.isChecked = !itemCheckedCb.isChecked
                    historyDataRl.backgroundTintList = ColorStateList.valueOf(
                        context.getColorCompat(if (itemCheckedCb.isChecked) R.color.color_primary else R.color.gray7)
                    )
                    onItemSelected(item, itemCheckedCb.isChecked, position)
                }
                true
            }
        }
    }
}

/** Follows the history screen's header transition: progress is 0 expanded, 1 collapsed. */
class MotionListener(private val fragment: HistoryFragment) : MotionLayout.TransitionListener {
    var progress = 0f
        private set

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        this.progress = progress
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        progress = motionLayout?.progress ?: progress
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}

/** The rating status's answer: the rating sheet opens only when the server asks for it. */
class EndUserRatingStatusCallback(private val fragment: HistoryFragment) : (RatingPopupOutput?) -> Unit {
    override fun invoke(output: RatingPopupOutput?) {
        if (output?.ShowRatingPopup == true) RateBottomSheet(fragment.mainActivity).show()
    }
}
