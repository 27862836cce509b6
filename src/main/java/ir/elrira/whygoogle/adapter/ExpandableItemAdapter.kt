package ir.elrira.whygoogle.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Rows whose view with expandedLayoutId opens and closes on a tap of the view with
 * expandViewHandlerId() (the whole row when null); one row is open at a time.
 */
abstract class ExpandableItemAdapter<T, RowLayout : ViewBinding>(
    items: List<T>,
    onItemClickListener: ((T?, Int, Int) -> Unit)? = null
) : CommonAdapter<T, RowLayout>(items, onItemClickListener) {

    var lastExpandedPosition: Int = RecyclerView.NO_POSITION

    abstract val expandedLayoutId: Int

    /** A coloured strip beside the row; it needs the container layout around the row. */
    open val hasRightIndicator: Boolean = false

    override val createBackground: Boolean
        get() = hasRightIndicator

    open fun expandViewHandlerId(): Int? = null

    open fun changeExpandAndCollapseStatus(holder: CommonViewHolder<T, RowLayout>, status: Boolean) {
        holder.itemView.findViewById<View>(expandedLayoutId)?.visibility =
            if (status) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<T, RowLayout> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val handler = expandViewHandlerId()?.let { holder.itemView.findViewById<View>(it) } ?: holder.itemView
        holder.registerClickListener(handler) {
            val position = holder.adapterPosition
            val previous = lastExpandedPosition
            lastExpandedPosition = if (previous == position) RecyclerView.NO_POSITION else position
            if (previous != RecyclerView.NO_POSITION && previous != position) notifyItemChanged(previous)
            notifyItemChanged(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: CommonViewHolder<T, RowLayout>, position: Int) {
        changeExpandAndCollapseStatus(holder, position == lastExpandedPosition)
    }
}
