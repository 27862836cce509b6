/*
 * Shows titled groups, each of which expands to reveal a nested list of dotted key-value rows. The
 * constructor seeds lastExpandedPosition so the group at firstExpandedPosition can start open.
 * Every bind builds a fresh inner adapter for that group's items. Expanding works on
 * keyValueItemsRv, and the only extra step on toggle is the arrow on detailsTv.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.ghabzino.model.applogic.utils.TitleExtraInfo
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.initLayoutManager
import unnamed.setEndDrawable as setTextDrawable

class TitleExtraInfoAdapter(
    firstExpandedPosition: Int,
    items: List<TitleExtraInfo>
) : MyExpandableItemAdapter<TitleExtraInfo, RowTechnicalInspectionBinding>(items, onItemClickListener = null) {

    override val hasRightIndicator: Boolean
        get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTechnicalInspectionBinding
        get() = RowTechnicalInspectionBinding::inflate

    init {
        // This runs in init, so the value is in place before the first row is bound.
        lastExpandedPosition = firstExpandedPosition
    }

    override val expandedLayoutId: Int
        get() = R.id.keyValueItemsRv

    override fun onBindViewHolder(
        holder: CommonViewHolder<TitleExtraInfo, RowTechnicalInspectionBinding>, i: Int
    ) {
        super.onBindViewHolder(holder, i)

        val titleExtrInfo = itemsToView[i]
        with(holder.mainView) {
            titleTv.text = titleExtrInfo.title

            // The inner adapter is replaced on every bind because a recycled holder would
            // otherwise keep the previous group's rows. toMutableList hands the inner adapter its
            // own copy of the list.
            itemsRv.initLayoutManager()
            itemsRv.adapter = DottedKeyValueAdapter(titleExtrInfo.items.toMutableList())
        }
    }

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<TitleExtraInfo, RowTechnicalInspectionBinding>,
        needToExpand: Boolean
    ) {
        super.changeExpandAndCollapseStatus(holder, needToExpand)

        // The arrow is an end drawable on detailsTv: up when the group expands and down when it
        // collapses.
        holder.mainView.detailsTv.setTextDrawable(if (needToExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }
}
