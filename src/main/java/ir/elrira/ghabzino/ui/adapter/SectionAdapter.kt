/*
 * Renders the home screen as a vertical list of sections, each holding a nested 4-column grid of
 * products built by ProductAdapter. Sections can be reordered only by dragging the row's handle.
 * Each move is applied to the items list and saved through SectionsStorage right away. Each nested
 * grid also gets its own ItemTouchHelper, so products inside a section can be reordered through
 * ItemTouchCallback.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import ir.elrira.ghabzino.databinding.RowSectionBinding
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.model.constant.performActionOnProductClick
import ir.elrira.ghabzino.model.inApp.Section
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.setupGrid
import callback.ItemTouchCallback
import storage.SectionsStorage
import analytics.AnalyticsLogger
import java.util.Collections

class SectionAdapter(
        private val parent: AyanFragment<*>,
        items: MutableList<Section>,
        private val isTrafficFinesEnabled: Boolean,
        onItemClickListener: ((Section?, position: Int, action: Int) -> Unit)? = null
) : CommonAdapter<Section, RowSectionBinding>(items, onItemClickListener) {


    override fun onBindViewHolder(holder: CommonViewHolder<Section, RowSectionBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.titleTv.text = itemsToView[position].title

        holder.mainView.carServicesRv.setupGrid(4)
        holder.mainView.carServicesRv.isNestedScrollingEnabled = false

        // This rewrites the section model itself, so the barcode traffic-fines product stays
        // removed from that Section object even for later binds.
        if (!isTrafficFinesEnabled) itemsToView[position].items = itemsToView[position].items.filter { it != "TRAFFIC_FINES_BY_BARCODE" }

        // Each product tap logs "<simple name>_home" and then runs that product's action with the
        // hosting fragment.
        holder.mainView.carServicesRv.adapter = ProductAdapter(parent, itemsToView[position], true) { item, _, action ->
            AnalyticsLogger.logEvent("${item?.getProductSimpleName()}_home")
            if (item != null) {
                item.performActionOnProductClick(parent)
            }
        }

        (holder.mainView.carServicesRv.tag as? ItemTouchHelper)?.attachToRecyclerView(null)
        // The helper is kept in the view's tag so that the next bind of this recycled row can
        // detach it first; otherwise a second helper would attach to the same RecyclerView.
        holder.mainView.carServicesRv.tag = ItemTouchHelper(ItemTouchCallback(holder.mainView.carServicesRv.adapter as ProductAdapter)).also { it.attachToRecyclerView(holder.mainView.carServicesRv) }

    }

    /**
     * With long-press dragging off, a section drag starts only from the handle's ACTION_DOWN. All
     * other events return false, so they reach the handle as normal.
     */
    override fun isLongPressDragEnabled() = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<Section, RowSectionBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.mainView.dragHandle.setOnTouchListener { _, ev ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> itemTouchHelper?.startDrag(holder)
                else -> return@setOnTouchListener false
            }
            true
        }
        return holder
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSectionBinding = RowSectionBinding::inflate

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Adjacent swaps shift the items between the two positions by one. For example, moving 1
        // to 3 swaps (1,2) and then (2,3), so the item at 1 lands at 3 and the old items at 2 and
        // 3 each move up one.
        if (fromPosition < toPosition) for (i in fromPosition until toPosition) Collections.swap(items, i, i + 1)
        else for (i in fromPosition downTo toPosition + 1) Collections.swap(items, i, i - 1)
        notifyItemMoved(fromPosition, toPosition)
        // The order is saved on every move callback, so a drag across several rows writes the list
        // once per step.
        SectionsStorage.saveSections(parent.mainActivity(), items)
        return true
    }
}
