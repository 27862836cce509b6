package ir.elrira.whygoogle.helper

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Layout managers: a vertical list, a grid of spanCount columns, or a horizontal row.

fun RecyclerView.setVerticalLayoutManager() {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

fun RecyclerView.setupGridLayout(spanCount: Int) {
    layoutManager = GridLayoutManager(context, spanCount)
}

fun RecyclerView.setupLayoutManager(spanCount: Int = 1) {
    if (spanCount > 1) setupGridLayout(spanCount) else setVerticalLayoutManager()
}

@JvmName("setGridLayoutOf")
fun setGridLayout(recyclerView: RecyclerView, spanCount: Int) = recyclerView.setupGridLayout(spanCount)

fun setHorizontalLayout(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
}

fun RecyclerView.setupGrid(spanCount: Int) = setupGridLayout(spanCount)

fun RecyclerView.setGridLayout(spanCount: Int) = setupGridLayout(spanCount)

fun RecyclerView.setupList(spanCount: Int) = setupGridLayout(spanCount)

/** One row holding count items side by side. */
fun RecyclerView.setItemCount(count: Int) = setupGridLayout(count)

fun RecyclerView.setupRecyclerView() = setVerticalLayoutManager()

fun RecyclerView.initLayoutManager() = setVerticalLayoutManager()

fun RecyclerView.setUp() = setVerticalLayoutManager()

fun RecyclerView.verticalSetup() = setVerticalLayoutManager()

fun RecyclerView.n() = setVerticalLayoutManager()

fun RecyclerView.setupVertical() = setVerticalLayoutManager()

fun RecyclerView.setUpLayout() = setVerticalLayoutManager()

fun RecyclerView.setupLayout() = setVerticalLayoutManager()

fun RecyclerView.setupLinearLayout() = setVerticalLayoutManager()

fun RecyclerView.setLinearLayout() = setVerticalLayoutManager()

fun RecyclerView.setLinearLayoutManager() = setVerticalLayoutManager()

fun RecyclerView.makeVerticallyScrolling() = setVerticalLayoutManager()

fun RecyclerView.initRecyclerView() = setVerticalLayoutManager()

fun RecyclerView.initialize() = setVerticalLayoutManager()

fun RecyclerView.setupRecycler() = setVerticalLayoutManager()

fun RecyclerView.setupRecyclerViewLayout() = setVerticalLayoutManager()

fun RecyclerView.configure() = setVerticalLayoutManager()

/** A fresh layout manager, so no rows of an earlier list are kept. */
fun RecyclerView.resetLayoutManager() = setVerticalLayoutManager()

// Dividers between the rows.

fun RecyclerView.addDivider(@DrawableRes drawable: Int? = null) {
    val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
    drawable?.let { ContextCompat.getDrawable(context, it) }?.let { divider.setDrawable(it) }
    addItemDecoration(divider)
}

fun RecyclerView.addItemDecoration() = addDivider()

fun RecyclerView.b() = addDivider()

fun RecyclerView.setUpDecoration() = addDivider()

fun RecyclerView.setupDivider() = addDivider()

fun RecyclerView.applyListStyle() = addDivider()

fun RecyclerView.clearItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

fun RecyclerView.removeDefaultItemAnimation() {
    itemAnimator = null
}

// Emptying a list: its adapter goes, and the recycled rows with it.

fun RecyclerView.reset() {
    adapter = null
    recycledViewPool.clear()
}

fun RecyclerView.clearAdapter() = reset()

fun RecyclerView.resetAdapter() = reset()

fun RecyclerView.resetRecyclerView() = reset()

fun RecyclerView.clean() = reset()

/** atEnd is true once the list is scrolled to its end, false while more rows lie below. */
fun RecyclerView.setScrollListener(listener: (atEnd: Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            listener.invoke(!recyclerView.canScrollVertically(1))
        }
    })
}

/** empty is reported on every layout: true while the list has no rows. */
fun RecyclerView.onEmptyStateChange(listener: (empty: Boolean) -> Unit) {
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        listener.invoke((adapter?.itemCount ?: 0) == 0)
    }
}
