/*
 * Lists plate records, each with a status and an expandable section that holds revocation details.
 * MyExpandableItemAdapter is given R.id.b as the expand handler and R.id.c as the expanded layout.
 * changeExpandAndCollapseStatus swaps b's drawable after the base class acts. onBindViewHolder
 * fills the row, sets the status colours and places a HighlightedKeyValueAdapter in c.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.resolveColor
import extensions.resolveOptionalColor
import helper.setDrawable
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowNajaPlateNumbersBinding
import unnamed.PlateRevocationInfo
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.initLayoutManager

class NajaPlateNumbersAdapter(items: MutableList<PlateRevocationInfo>) :
    MyExpandableItemAdapter<PlateRevocationInfo, RowNajaPlateNumbersBinding>(
        items, onItemClickListener = null) {

    init {
        // -1 matches no adapter position, so at the start lastExpandedPosition names no row.
        lastExpandedPosition = -1
    }

    override fun expandViewHandlerId(): Int? = R.id.b
    override val expandedLayoutId: Int
        get() = R.id.c
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowNajaPlateNumbersBinding
        get() = RowNajaPlateNumbersBinding::inflate
    override val hasRightIndicator: Boolean
        get() = false

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<PlateRevocationInfo, RowNajaPlateNumbersBinding>,
        shouldExpand: Boolean,
    ) {
        // The base class changes the expand state first. This override then only sets b's drawable
        // to match shouldExpand.
        super.changeExpandAndCollapseStatus(holder, shouldExpand)
        with(holder.mainView) {
            b.setDrawable(
                if (shouldExpand) R.drawable.ic_arrow_up
                else R.drawable.ic_arrow_down
            )
        }
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<PlateRevocationInfo, RowNajaPlateNumbersBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            i.text = item.plateNumber
            e.text = item.serialNumber
            // One colour drives both the tint of f and the text colour of h, so the two always
            // agree. A revoked plate gets state_warning and the label from the revoked branch. Any
            // other plate gets color_primary and the other label.
            val statusColor = if (item.revoked) R.color.state_warning else R.color.color_primary
            f.backgroundTintList = ColorStateList.valueOf(holder.resolveColor(statusColor))
            h.setTextColor(holder.resolveOptionalColor(statusColor))
            h.text = if (item.revoked) "غیرفعال" else "فعال"
            // b's visibility follows revoked, so b, the view given as expandViewHandlerId, is
            // shown only for a revoked plate. c is still rebound for every plate.
            b.changeVisibility(item.revoked)
            // The nested list gets its layout manager only on the first bind of a holder, and an
            // adapter of this plate's revocation time and description on every bind.
            if (c.adapter == null) {
                c.initLayoutManager()
            }
            // Even and odd rows both use transparent, so every nested row gets the same colour.
            c.adapter = HighlightedKeyValueAdapter(
                items = mutableListOf(
                    KeyValue("زمان فک شدن:", item.revokedDateTime),
                    KeyValue("توضیحات:", item.revokedDescription)),
                evenColor = R.color.transparent, oddColor = R.color.transparent,
            )
        }
    }

}
