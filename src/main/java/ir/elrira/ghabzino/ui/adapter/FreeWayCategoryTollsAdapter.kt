/*
 * Shows each toll category as a row with how many of its bills are selected, their total, and a
 * text colour and checkbox for full, partial or no selection. Selection lives in the `isSelected`
 * flags of the shared `GroupByBill` and bill objects. The checkbox touch handler, `selectAll` and
 * `deselectAll` change those flags, rebind the rows and then pass the caller a new list holding
 * the same category objects. Tapping a row opens `TollCategoryDetailBottomSheet` for that
 * category.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.GroupByBill
import ir.elrira.ghabzino.model.api.SelectionState
import ir.elrira.ghabzino.ui.bottomSheet.TollCategoryDetailBottomSheet
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.convertNumberToPersianPriceWithCurrencyName
import ir.elrira.whygoogle.helper.setVisible

import ir.elrira.ghabzino.databinding.RowFreeWayTollsBinding

class FreeWayCategoryTollsAdapter(items: MutableList<GroupByBill>, private val onSelectedTollsChanges: (MutableList<GroupByBill>) -> Unit) :
    CommonAdapter<GroupByBill, RowFreeWayTollsBinding>(items, null) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFreeWayTollsBinding
        get() = RowFreeWayTollsBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<GroupByBill, RowFreeWayTollsBinding>, i: Int) {
        super.onBindViewHolder(holder, i)
        val tollsGroup = itemsToView[i]

        // Only selected bills are counted and summed, and each `Amount` goes through `toInt()`
        // first. For example, three bills with 5000 and 7000 selected show a count of 2 of 3 and a
        // total of 12000, formatted as a price with currency name.
        holder.mainView.summaryTv.text =
            "تعداد: ${tollsGroup.Bills.filter { bill -> bill.isSelected }.size} از ${tollsGroup.Bills.size} جمع: ${tollsGroup.Bills
                .filter { bill -> bill.isSelected }
                .sumBy { bill -> bill.Amount.toInt() }.convertNumberToPersianPriceWithCurrencyName()}"
        // All bills selected gives `colorAccent`, some gives `blue`, none gives `text_80`. A
        // category with no bills has 0 == 0, so it takes the accent colour and a checked box.
        holder.mainView.summaryTv.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (tollsGroup.Bills.filter { bill -> bill.isSelected }.size == tollsGroup.Bills.size) {
                    R.color.colorAccent
                }
                else {
                    if (tollsGroup.Bills.filter { bill -> bill.isSelected }.isNotEmpty()) {
                        R.color.blue
                    }
                    else {
                        R.color.text_80
                    }
                }
            )
        )
        holder.mainView.titleTv.text = tollsGroup.Title

        // The checkbox is checked only for full selection. Partial selection shows just through
        // the `mainSelectedBg` background and the blue text.
        holder.mainView.selectCb.isChecked = itemsToView[i].Bills.filter { bill -> bill.isSelected }.size == itemsToView[i].Bills.size
        holder.mainView.mainSelectedBg.setVisible(itemsToView[i].Bills.filter { bill -> bill.isSelected }.isNotEmpty())

        // The listener uses the index `i` from this bind, so it opens whatever item sits at that
        // index in `itemsToView`.
        holder.mainView.root.setOnClickListener {
            TollCategoryDetailBottomSheet(holder.itemView.context, itemsToView[i]).show()
        }
    }

    /**
     * The touch listener below consumes events without calling `performClick`, which this lint
     * check would otherwise report.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<GroupByBill, RowFreeWayTollsBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)

        // On release, toggles every bill of the category and recomputes the category's selection state
        holder.mainView.selectCb.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The checkbox still shows the state from the last bind here, so a checked box
                // clears every bill and an unchecked one selects them all.
                if (holder.mainView.selectCb.isChecked) {
                    holder.item?.Bills?.forEach { bill ->
                        bill.isSelected = false
                    }
                }
                else {
                    holder.item?.Bills?.forEach { bill ->
                        bill.isSelected = true
                    }
                }
                // Right after a toggle the bills are either all on or all off, so this gives
                // `CHECKED` or `NOT_CHECKED`. `SEMI_CHECKED` cannot come out of this path.
                holder.item?.isSelected = if (holder.item?.Bills?.filter { bill -> bill.isSelected }?.size == holder.item?.Bills?.size) {
                    SelectionState.CHECKED
                }
                else {
                    if (holder.item?.Bills?.filter { bill -> bill.isSelected }?.isNotEmpty()!!) SelectionState.SEMI_CHECKED else SelectionState.NOT_CHECKED
                }
                notifyItemChanged(holder.adapterPosition)
                // The callback gets a fresh list, but its elements are the same category objects,
                // so their flags stay shared with the adapter.
                onSelectedTollsChanges(itemsToView.toMutableList())
            }
            // Returning true consumes every touch, so the CheckBox never toggles itself. Its
            // checked state changes only when `notifyItemChanged` rebinds the row.
            true
        }

        return holder
    }

    /**
     * Clears both the category state and every bill flag, then rebinds all rows before notifying
     * the callback.
     */
    fun deselectAll() {
        itemsToView.forEach { category ->
            category.isSelected = SelectionState.NOT_CHECKED
            category.Bills.forEach { bill ->
                bill.isSelected = false
            }
        }
        notifyDataSetChanged()
        onSelectedTollsChanges(itemsToView.toMutableList())
    }

    /**
     * Mirrors `deselectAll`, marking every category `CHECKED` and every bill selected.
     */
    fun selectAll() {
        itemsToView.forEach { category ->
            category.isSelected = SelectionState.CHECKED
            category.Bills.forEach { bill ->
                bill.isSelected = true
            }
        }
        notifyDataSetChanged()
        onSelectedTollsChanges(itemsToView.toMutableList())
    }
}
