package ir.elrira.whygoogle.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes a list's rows in the adapter's swipe directions and hands each swipe to the adapter;
 * rows are not dragged. When swipeViewGetter gives a view of the row, only that view moves (what
 * lies behind it stays in place); else the whole row moves.
 */
class SwipeTouchCallback(private val adapter: CommonAdapter<*, *>) : ItemTouchHelper.Callback() {

    var swipeViewGetter: ((RecyclerView.ViewHolder) -> View?)? = null

    fun setItemViewExtractor(extractor: (RecyclerView.ViewHolder) -> View?) {
        swipeViewGetter = extractor
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, adapter.getSwipeDirections())

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = adapter.isItemViewSwipeEnabled()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        val view = viewHolder?.let { swipeViewGetter?.invoke(it) }
        if (view != null) ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(view)
        else super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val view = swipeViewGetter?.invoke(viewHolder)
        if (view != null) ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
        else super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val view = swipeViewGetter?.invoke(viewHolder)
        if (view != null) ItemTouchHelper.Callback.getDefaultUIUtil().clearView(view)
        else super.clearView(recyclerView, viewHolder)
    }
}
