/*
 * Shows the bills in a payment basket as rows grouped under a type header, with swipe-to-delete
 * and a multi-select edit mode. The editMode property drives the behaviour: it decides whether
 * rows show checkboxes, whether swiping is allowed, and it triggers a full rebind and the
 * editModeChanges callback. Selection is stored on each item's isSelected, and onBindViewHolder
 * recomputes every checkbox from that state. A long press turns edit mode on. Taps on a row or a
 * header then toggle one item or a whole type group. Swipes ask for confirmation before the item
 * is removed through the fragment's payment queue.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import extensions.loadImage
import ir.elrira.whygoogle.helper.safeGet
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowBillBasketBinding
import unnamed.QueueItem as BillInquiryOutput
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.basket.BillBasketFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatWithPriceUnit
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.show

class BillBasketAdapter(
    private val billBasketFragment: BillBasketFragment,
    bills: List<BillInquiryOutput> = listOf(),
    private val editModeChanges: ((editMode: Boolean) -> Unit)
) : CommonAdapter<BillInquiryOutput, RowBillBasketBinding>(bills) {

    /**
     * Leaving edit mode clears every selection before the callback runs and all rows rebind. A
     * stale selection therefore cannot carry over into the next edit session.
     */
    var editMode = false
        set(value) {
            field = value
            if (!editMode) {
                itemsToView.forEach { it.isSelected = false }
            }
            editModeChanges.invoke(editMode)
            notifyDataSetChanged()
        }

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> RowBillBasketBinding = RowBillBasketBinding::inflate

    /**
     * Reads selection from itemsToView, so only items in the current view list are returned.
     */
    fun getSelectedItems() = itemsToView.filter { it.isSelected }

    override fun getSwipeDirections(): Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

    /**
     * Swiping is turned off while selecting, so swipe-to-delete and checkbox taps never compete on
     * the same row.
     */
    override fun isItemViewSwipeEnabled() = !editMode

    /**
     * The extractor lets the swipe move only the inner itemLl of this adapter's rows. Any other
     * holder gets null.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (itemTouchHelperCallback)?.setItemViewExtractor { viewHolder: RecyclerView.ViewHolder ->
            (viewHolder as? CommonViewHolder<*, *>)?.let { commonViewHolder ->
                (commonViewHolder.mainView as RowBillBasketBinding?)?.let {
                    return@setItemViewExtractor it.itemLl
                }
            }

            null
        }
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<BillInquiryOutput, RowBillBasketBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        with(holder.mainView) {
            errorLl.setVisible(!editMode)
            selectCb.setVisible(editMode)
            selectTypeCb.setVisible(editMode)
            // The header checkbox is checked only when every item with this type name is selected.
            // For example, with 3 bills of a type and 2 selected, 3 != 2, so it stays unchecked.
            selectTypeCb.isChecked =
                itemsToView.filter { it.getBillTypeShowName == itemsToView[position].getBillTypeShowName }.size == itemsToView.filter {
                    it.getBillTypeShowName == itemsToView[position].getBillTypeShowName && it.isSelected
                }.size
            selectCb.isChecked = itemsToView[position].isSelected
            itemLl.setBackgroundResource(if (itemsToView[position].isSelected) R.color.colorPrimary_10 else R.color.colorWhite)

            // The remaining fields need the bill, so rows without one stop here once selection
            // state is applied.
            val bill = itemsToView[position].bill ?: return
            // The title shows only when this item's inquiry type or bill type name differs from
            // the item at position - 1. This makes only the first row of each run display the
            // group header.
            titleLl.setVisible(itemsToView.safeGet(position)?.inquiry?.type != itemsToView.safeGet(position - 1)?.inquiry?.type || itemsToView.safeGet(position)?.bill?.billTypeShowName != itemsToView.safeGet(position - 1)?.bill?.billTypeShowName)
            billTypeTv.text = itemsToView[position].getBillTypeShowName
            inquiryTypeIcon.loadImage(bill.billTypeIcon)
            nameTv.text =
                if (itemsToView[position].inquiry != null) itemsToView[position].inquiry?.description else bill.billTypeShowName
            nameTv.setVisible(itemsToView[position].inquiry != null)
            amountTv.text = bill.amount.formatWithPriceUnit()
            // Only the "ValidForPayment" status hides the status area; any other status shows its
            // display name.
            if (bill.paymentStatus == "ValidForPayment") statusRl.hide() else {
                statusRl.show()
                statusTv.text = bill.paymentStatusShowName
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<BillInquiryOutput, RowBillBasketBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.registerClickListener(holder.mainView.removeBillTv)
        holder.registerClickListener(holder.mainView.itemLl) {
            if (editMode) {
                holder.item?.isSelected = !holder.item?.isSelected!!
                notifyItemChanged(holder.adapterPosition)
                // Also rebinds the first row of this type, which carries the header, so its group
                // checkbox is recomputed.
                notifyItemChanged(itemsToView.indexOf((itemsToView.first { billInquiryOutput -> billInquiryOutput.getBillTypeShowName == holder.mainView.billTypeTv.text })))
            }
        }
        // Consumes every touch on the checkbox and forwards only ACTION_UP as a row click. The
        // toggle then goes through the row logic that updates isSelected, instead of the checkbox
        // changing itself.
        holder.mainView.selectCb.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    holder.mainView.itemLl.performClick()
                }
            }
            true
        }
        // Same forwarding for the group checkbox, routed to the header's click handler.
        holder.mainView.selectTypeCb.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    holder.mainView.titleLl.performClick()
                }
            }
            true
        }
        // Sets every item of this type to the opposite of the header checkbox's current state. If
        // the group is fully selected, all its items are deselected; otherwise all become
        // selected.
        holder.mainView.titleLl.setOnClickListener {
            if (editMode) {
                val isChecked = holder.mainView.selectTypeCb.isChecked
                itemsToView.forEachIndexed { index, billInquiryOutput ->
                    if (billInquiryOutput.getBillTypeShowName == holder.mainView.billTypeTv.text) {
                        billInquiryOutput.isSelected = !isChecked
                        notifyItemChanged(index)
                    }
                }
                holder.mainView.selectTypeCb.isChecked = !isChecked
            }
        }
        holder.mainView.itemLl.setOnLongClickListener {
            // Selects the pressed item before switching modes, because setting editMode rebinds
            // all rows with this selection.
            itemsToView.getOrNull(holder.adapterPosition)?.isSelected = true
            editMode = true
            true
        }
        return holder
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        super.onSwiped(viewHolder, direction, position)
        // Yes removes the item from the payment queue and hands the result to the fragment. No or
        // cancel rebinds the position so the swiped row slides back.
        YesNoBottomSheet(attachedContext, "مورد انتخابی حذف شود؟", onPositiveButtonClicked = {
            billBasketFragment.mainActivity().paymentQueue?.removeItem(
                itemsToView[position]
            ) {
                billBasketFragment.updateQueue(it)
            }
        }, onNegativeButtonClicked = {
            notifyItemChanged(position)
        }).apply {
            setOnCancelListener {
                notifyItemChanged(position)
            }
        }.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(bills: ArrayList<BillInquiryOutput>) {
        // Both the full list and the view list are replaced with the same list.
        items = bills
        itemsToView = bills
        notifyDataSetChanged()
    }
}
