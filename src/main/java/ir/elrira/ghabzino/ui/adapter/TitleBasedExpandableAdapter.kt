package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.initLayoutManager
import unnamed.setEndDrawable as setTextDrawable

/** One titled part of a result: its title and the list (with its own adapter) shown under it. */
class TitleBasedSection<A : RecyclerView.Adapter<*>>(val title: String, val adapter: A)

/**
 * The titled parts of a result, one row each: a tap on a row's title opens its list and closes the
 * one open before; the first part starts open.
 */
class TitleBasedExpandableAdapter(
    items: List<TitleBasedSection<*>>
) : MyExpandableItemAdapter<TitleBasedSection<*>, RowTechnicalInspectionBinding>(items, onItemClickListener = null) {

    init {
        lastExpandedPosition = 0
    }

    override val hasRightIndicator: Boolean
        get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTechnicalInspectionBinding
        get() = RowTechnicalInspectionBinding::inflate

    override val expandedLayoutId: Int
        get() = R.id.itemsRv

    override fun onBindViewHolder(holder: CommonViewHolder<TitleBasedSection<*>, RowTechnicalInspectionBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val section = itemsToView[position]
        with(holder.mainView) {
            titleTv.text = section.title
            itemsRv.initLayoutManager()
            // A recycled row is given this section's list; an adapter is attached to one list at a time.
            if (itemsRv.adapter !== section.adapter) itemsRv.adapter = section.adapter
        }
    }

    override fun changeExpandAndCollapseStatus(holder: CommonViewHolder<TitleBasedSection<*>, RowTechnicalInspectionBinding>, status: Boolean) {
        super.changeExpandAndCollapseStatus(holder, status)
        holder.mainView.detailsTv.setTextDrawable(if (status) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }
}
