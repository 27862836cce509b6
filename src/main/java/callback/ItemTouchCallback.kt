/*
 * Lets a list's rows be dragged up, down and sideways through ItemTouchHelper, with swiping off.
 * The adapter decides whether a long press starts a drag and what each move does.
 */
package callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.adapter.CommonAdapter

/** Drags a list's rows in every direction and hands each move to its adapter; rows are not swiped. */
class ItemTouchCallback(private val adapter: CommonAdapter<*, *>) : ItemTouchHelper.Callback() {

    /**
     * The second argument holds the swipe directions; 0 allows none.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0)

    override fun isLongPressDragEnabled(): Boolean = adapter.isLongPressDragEnabled()

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Uses both holders' positions within this adapter, and the adapter's answer says whether the
     * move took place.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    /**
     * Empty because swiping is off.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
