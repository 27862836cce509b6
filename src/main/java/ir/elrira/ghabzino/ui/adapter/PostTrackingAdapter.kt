/*
 * Shows a list whose first position is a receipt summary built from a list of values and whose
 * later positions are collapsible cards, each with a title and key-value rows. The view type
 * depends only on position, so getItemViewType, getViewInflaterForViewType and onBindViewHolder
 * must agree that position 0 is the receipt. Every card's click listener shares
 * lastExpandedPosition. A tap rebinds the card that was open before, and that bind hides its list
 * because it no longer matches, so normally only one card stays open.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import component.bind
import helper.setDrawable
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentReceiptResultBinding
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.ghabzino.model.applogic.utils.TitleExtraInfo
import ir.elrira.whygoogle.adapter.MultiViewTypeAdapter
import ir.elrira.whygoogle.adapter.MultiViewTypeViewHolder
import ir.elrira.whygoogle.helper.delayedTransition
import ir.elrira.whygoogle.helper.initRecyclerView
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.visibilityOrGone

class PostTrackingAdapter(private val context: Context, items: List<Any>) :
    MultiViewTypeAdapter<Any>(items) {

    /**
     * Maps a view type to its binding inflater: simpleData gets the receipt component, and any
     * other value gets the inspection row.
     */
    override fun getViewInflaterForViewType(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            simpleData -> {
                ComponentReceiptResultBinding::inflate
            }
            else -> {
                RowTechnicalInspectionBinding::inflate
            }
        }
    }


    /**
     * Only position 0 is simpleData. For example, three items give the types 0, 1 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return simpleData
        }
        return expandableData

    }

    /**
     * The adapter position of the card whose list is open, or -1 when none is open. Every bind
     * reads it and every details click rewrites it.
     */
    private var lastExpandedPosition = -1

    override fun onBindViewHolder(holder: MultiViewTypeViewHolder<Any>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        if (position == 0) {
            // The safe casts skip binding when the holder or the item has an unexpected type, so a
            // mismatch leaves the view as super.onBindViewHolder left it.
            val receipt = holder.viewBinding as? ComponentReceiptResultBinding
            receipt?.let {
                (item as? List<*>)?.let { receiptItems ->
                    it.bind(
                        context,
                        null,
                        false,
                        null,
                        null,
                        receiptItems,
                        true,
                        backColor = R.color.bs_post_tracking_receipt_component_back_color
                    )
                }
            }
        } else {
            val row = holder.viewBinding as? RowTechnicalInspectionBinding
            row?.let {
                // The background is set on every bind because holders are recycled between cards.
                it.containerView.setBackgroundResource(R.drawable.background_stroke_radius_12)
                (item as? TitleExtraInfo)?.let { titleExtraInfo ->
                    it.titleTv.text = titleExtraInfo.title
                    titleExtraInfo.items.let { dottedKeyValues ->
                        with(it.keyValueItemsRv) {
                            // Only the last expanded row starts open
                            visibilityOrGone(holder.adapterPosition == lastExpandedPosition)
                            initRecyclerView()
                            // Each bind builds a new inner adapter from a mutable copy of the
                            // card's items.
                            adapter = DottedKeyValueAdapter(dottedKeyValues.toMutableList())
                        }
                        // The arrow follows the visibility set just above: up when the list is
                        // open, down when it is closed.
                        it.detailsTv.setDrawable(
                            if (it.keyValueItemsRv.isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                        )
                        // With card 2 open, a tap on card 3 opens card 3, calls
                        // notifyItemChanged(2) so card 2 rebinds closed, and stores 3. A second
                        // tap on card 3 closes it, skips the notify because the positions match,
                        // and stores -1.
                        it.detailsTv.setOnClickListener { _ ->
                            it.root.delayedTransition()
                            it.keyValueItemsRv.visibilityOrGone(!it.keyValueItemsRv.isVisible)
                            it.detailsTv.setDrawable(
                                if (it.keyValueItemsRv.isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                            )
                            // Rebind the previously expanded row so it collapses
                            if (holder.adapterPosition != lastExpandedPosition) {
                                notifyItemChanged(lastExpandedPosition)
                            }
                            // holder.adapterPosition is read when the click happens, not captured
                            // at bind time, so it stays current if items move.
                            lastExpandedPosition = if (it.keyValueItemsRv.isVisible) holder.adapterPosition else -1
                        }
                        // A tap on the title behaves exactly like a tap on the details view.
                        it.titleTv.setOnClickListener { _ ->
                            it.detailsTv.performClick()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val simpleData = 0
        private const val expandableData = 1
    }
}
