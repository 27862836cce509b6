/*
 * Drives ItemTouchHelper for a CommonAdapter. Swipe directions, swipe enabling and swiped rows are
 * all deferred to the adapter and asked anew on each call, so the adapter can change them while
 * the list is shown. Dragging is off: there are no drag flags, long-press drag is disabled and
 * onMove refuses every move.
 */
package ir.elrira.whygoogle.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes a list's rows in the adapter's getSwipeDirections while its isItemViewSwipeEnabled holds,
 * and hands each swipe to the adapter's onSwiped. Only the row's view that swipeViewGetter gives
 * moves (the whole row when it gives none).
 */
class SwipeCallback(private val adapter: CommonAdapter<*, *>) : ItemTouchHelper.Callback() {

    /**
     * Read on every draw and on clear; a null result for a holder falls back to moving the whole
     * row.
     */
    var swipeViewGetter: ((RecyclerView.ViewHolder) -> View?)? = null

    fun setItemViewExtractor(getter: (RecyclerView.ViewHolder) -> View?) {
        swipeViewGetter = getter
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, adapter.getSwipeDirections())

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = adapter.isItemViewSwipeEnabled()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /**
     * bindingAdapterPosition is the row's place in this adapter and can be NO_POSITION if the row
     * left it meanwhile.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        adapter.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val view = swipeViewGetter?.invoke(viewHolder)
        // The default UI util translates only the extracted view by dX, so the rest of the row
        // stays in place behind it.
        if (view == null) super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        else getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val view = swipeViewGetter?.invoke(viewHolder)
        // Resets the same view that onChildDraw moved, so a recycled row is not left offset.
        if (view == null) super.clearView(recyclerView, viewHolder) else getDefaultUIUtil().clearView(view)
    }
}
