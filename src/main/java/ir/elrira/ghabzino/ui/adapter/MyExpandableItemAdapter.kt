/*
 * Adds single-row expand and collapse on top of ExpandableItemAdapter. A tap on a handle view, or
 * on the whole row when no handle id is given, reports the item and then moves
 * lastExpandedPosition, refreshing the previously expanded row and the tapped one. With
 * canCollapseAll true, tapping the expanded row collapses it; otherwise that row stays expanded.
 * When hasRightIndicator is set, the indicator view of a container layout gets the expand
 * background color.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.R
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.reset
import mb.ContainerLayoutBinding

abstract class MyExpandableItemAdapter<T, RowLayout : ViewBinding> @JvmOverloads constructor(
    items: List<T>,
    private var canCollapseAll: Boolean = true,
    onItemClickListener: ((T?, Int?, Int) -> Unit)?
) : ExpandableItemAdapter<T, RowLayout>(items, onItemClickListener) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<T, RowLayout> {
        val commonHolder = super.onCreateViewHolder(parent, viewType)

        // The color is applied only when the holder's whole view is a ContainerLayoutBinding;
        // otherwise the cast yields null and nothing happens.
        if (hasRightIndicator) {
            (commonHolder.wholeView as? ContainerLayoutBinding)?.indicatorView?.setBackgroundColor(
                ContextCompat.getColor(parent.context, R.color.back_expand)
            )
        }
        // A null handle id makes the entire row the tap target.
        val expandHandlerId = if (expandViewHandlerId() != null)
            commonHolder.itemView.findViewById<View>(expandViewHandlerId()!!)
        else
            commonHolder.itemView
        commonHolder.registerClickListener(expandHandlerId) {
            // Taps on a holder that is no longer bound are ignored, since its position would index
            // outside itemsToView.
            if (commonHolder.adapterPosition == RecyclerView.NO_POSITION) return@registerClickListener
            // The listener runs before lastExpandedPosition changes, so it sees the state from
            // before the tap.
            onItemClickListener?.invoke(
                itemsToView[commonHolder.adapterPosition],
                commonHolder.itemView.id,
                commonHolder.adapterPosition
            )
            (commonHolder.viewBinding.root as? ViewGroup)?.reset()
            // Example: row 3 expanded, tap row 3 with canCollapseAll true gives NO_POSITION; tap
            // row 5 refreshes row 3 and sets 5; with canCollapseAll false, tapping row 3 keeps it
            // at 3.
            lastExpandedPosition =
                if (lastExpandedPosition == commonHolder.adapterPosition && canCollapseAll)
                    RecyclerView.NO_POSITION
                else {
                    notifyItemChanged(lastExpandedPosition)
                    commonHolder.adapterPosition

                }
            // Refreshes the tapped row so it redraws as expanded or collapsed according to the new
            // lastExpandedPosition.
            notifyItemChanged(commonHolder.adapterPosition)

        }
        return commonHolder
    }
}
