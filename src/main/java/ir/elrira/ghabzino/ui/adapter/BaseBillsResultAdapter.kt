/*
 * Supplies the shared layout and expand behaviour for bill-result rows, while subclasses fill in
 * the row content. Toggling a row passes through changeExpandAndCollapseStatus, which keeps the
 * base expand handling and then swaps the details arrow to match.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ComponentBillResultBinding
import ir.elrira.ghabzino.R
import ir.elrira.whygoogle.adapter.CommonViewHolder
import unnamed.setEndDrawable as setDrawableRes

// Shared expandable bill-result row; the expanded part is the extra-info list.
abstract class BaseBillsResultAdapter<T>(items: List<T>) :
    MyExpandableItemAdapter<T, ComponentBillResultBinding>(items, onItemClickListener = null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentBillResultBinding
        get() = ComponentBillResultBinding::inflate

    /**
     * Rows have no indicator on the right side; the details arrow is the only expand cue.
     */
    override val hasRightIndicator: Boolean
        get() = false

    /**
     * The extra-info list is the view that expands and collapses.
     */
    override val expandedLayoutId: Int
        get() = R.id.billExtraInfoRv

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<T, ComponentBillResultBinding>,
        isCheck: Boolean
    ) {
        // The parent's expand handling runs before the arrow is swapped: an up arrow when
        // expanded, a down arrow when collapsed.
        super.changeExpandAndCollapseStatus(holder, isCheck)
        holder.mainView.detailsTv.setDrawableRes(if (isCheck) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }
}
