/*
 * Shows payment history rows with a date header, amount, icon and description, and offers a
 * selection edit mode that a long press turns on. In edit mode each row shows a checkbox, the
 * error area is hidden and selected rows are tinted. Leaving edit mode clears every selection and
 * reports the change through editModeChanges. A swipe asks for confirmation in a bottom sheet,
 * then either passes the item's ID and type to HistoryFragment.removeItems or redraws the row.
 * Rows read some fields from historyList and others from itemsToView, so both lists must share the
 * same order.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import extensions.loadImage as load
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowHistoryNewBinding
import ir.elrira.ghabzino.model.api.HistoryDetail
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.roots.HistoryFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatNumber
import ir.elrira.whygoogle.helper.setVisible

class NewHistoryAdapter(
    private val historyFragment: HistoryFragment,
    bills: List<PaymentObject>,
    private val editModeChanges: (Boolean) -> Unit,
    onItemClickListener: (PaymentObject?, Int, Int) -> Unit
) : CommonAdapter<PaymentObject, RowHistoryNewBinding>(bills, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowHistoryNewBinding =
        RowHistoryNewBinding::inflate
    var inEditMode = false
    /**
     * An ArrayList argument is kept as given and any other list is copied. onBindViewHolder reads
     * this list by position.
     */
    private var historyList: ArrayList<PaymentObject> = (bills as? ArrayList<PaymentObject>) ?: ArrayList(bills)
    fun changeEditMode(active: Boolean) {
        // Turning edit mode on keeps current selections, so a long-pressed item stays selected.
        // Turning it off clears them all. Every row is redrawn because checkbox visibility changes
        // on each one.
        if (!active)
            itemsToView.forEach { it.isSelected = false }
        inEditMode = active
        notifyDataSetChanged()
        editModeChanges(inEditMode)
    }

    /**
     * Worked out from itemsToView on each read. It is empty when nothing is selected.
     */
    val selectedBills: List<PaymentObject>
        get() {
            return itemsToView.filter { it.isSelected }
        }

    override fun getSwipeDirections(): Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set after super so the swipe callback uses the row's rootLayout as the swiped view.
        // Nothing is set when the callback is null.
        itemTouchHelperCallback?.swipeViewGetter = ConstraintLayoutSwipeGetter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<PaymentObject, RowHistoryNewBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Checkbox taps are forwarded to the row so selection goes through the item click.
        holder.mainView.selectCb.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            // Consuming every touch keeps the checkbox from toggling itself. Its checked state
            // comes only from isSelected at bind time.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: CommonViewHolder<PaymentObject, RowHistoryNewBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.errorLl.setVisible(!inEditMode)
        holder.mainView.rootLayout.setBackgroundResource(if (itemsToView[position].isSelected) R.color.colorPrimary_10 else R.color.colorWhite)

        // A long press selects this row's item and enters edit mode, which redraws all rows.
        holder.itemView.setOnLongClickListener {
            holder.item?.isSelected = true
            changeEditMode(true)
            true
        }

        holder.mainView.inquiryTypeIcon.load(historyList[position].bill.billTypeIcon)

        // The value is split on spaces. With two or more parts, the date label and circle show
        // only when the first part differs from the previous row's, which groups same-day rows
        // under one header. Position 0 has no previous row, so its header always shows.
        historyList[position].bill.transactionDateTime.split(" ").apply {
            if (size > 1) {
                holder.mainView.dateTv.text = get(0)
                holder.mainView.dateTv.setVisible(get(0) != itemsToView.getOrNull(position - 1)?.bill?.transactionDateTime?.split(" ")?.getOrNull(0))
                holder.mainView.circle.setVisible(get(0) != itemsToView.getOrNull(position - 1)?.bill?.transactionDateTime?.split(" ")?.getOrNull(0))
            } else {
                holder.mainView.dateTv.text = get(0)
            }
        }


        holder.mainView.amountTv.text = historyList[position].bill.amount.formatNumber()

        // Falls back to the bill type name when there is no inquiry or its description is null.
        holder.mainView.descriptionTv.text = historyList[position].inquiry?.description
            ?: historyList[position].bill.billTypeShowName
        holder.mainView.selectCb.setVisible(inEditMode)
        holder.mainView.selectCb.isChecked = itemsToView[position].isSelected
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        super.onSwiped(viewHolder, direction, position)

        // Reads itemsToView at the swiped position when the user confirms, and sends its ID and
        // inquiry type to the fragment, which does the removal.
        val onOkAction = {
            historyFragment.removeItems(listOf(itemsToView[position]).map {
                HistoryDetail(
                    it.ID,
                    it.inquiry?.type
                )
            })
        }
        // Cancelling rebinds the row so the swiped view is drawn again.
        val onCancelAction = {
            notifyItemChanged(position)
        }
        YesNoBottomSheet(
            context = attachedContext,
            message = "مورد انتخابی حذف شود؟",
            onPositiveButtonClicked = onOkAction,
            onNegativeButtonClicked = onCancelAction
        ).apply {
            // Dismissing the sheet without a button also rebinds the row.
            setOnCancelListener {
                notifyItemChanged(position)
            }
            show()
        }
    }

    fun replaceWith(items: List<PaymentObject>) {
        // The cast throws unless items is an ArrayList. Afterwards historyList and itemsToView
        // refer to the same list.
        historyList = items as ArrayList<PaymentObject>
        itemsToView = items
        notifyDataSetChanged()
    }
}
