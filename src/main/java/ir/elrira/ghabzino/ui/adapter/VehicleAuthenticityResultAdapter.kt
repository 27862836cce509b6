/*
 * Builds a list in which position 0 shows a transfer-status message and every other position shows
 * a titled group of key-value rows that can be opened and closed. getItemViewType picks the row
 * kind by position alone, getViewInflaterForViewType maps that kind to a binding, and
 * onBindViewHolder fills the binding after casting the item to the matching row class. The shared
 * lastExpandedPosition field records which group is open, so opening one group rebinds the group
 * that was open before, and that rebind closes it.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTechnicalInspectionBinding
import ir.elrira.ghabzino.databinding.RowVehicleAuthenticityResultMessageBinding
import ir.elrira.ghabzino.model.applogic.utils.TitleExtraInfo
import ir.elrira.whygoogle.adapter.MultiViewTypeAdapter
import ir.elrira.whygoogle.adapter.MultiViewTypeViewHolder
import ir.elrira.whygoogle.helper.hideKeyboard
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.setLinearLayoutManager
import ir.elrira.whygoogle.helper.setVisible
import unnamed.setEndDrawable

class VehicleAuthenticityResultAdapter(items: List<Any>) :
    MultiViewTypeAdapter<Any>(items, null) {

    companion object {
        const val ROW_RESULT_MESSAGE = 0
        const val ROW_VEHICLE_DATA = 1
    }

    /**
     * Starts at 1, so the first vehicle-data row (the one right after the message row) is open on
     * first display; -1 means no group is open.
     */
    private var lastExpandedPosition = 1

    /**
     * Expected at position 0; transferStatus picks which of the two status texts is visible.
     */
    data class ResultMessageRow(val transferStatus: Boolean)

    /**
     * Only the position decides the layout, so an item at position 0 that is not a
     * ResultMessageRow gets the message layout but no content.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ROW_RESULT_MESSAGE
            else -> ROW_VEHICLE_DATA
        }
    }

    override fun onBindViewHolder(
        holder: MultiViewTypeViewHolder<Any>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        val item = itemsToView[position]

        when (holder.viewBinding) {
            is RowVehicleAuthenticityResultMessageBinding -> {
                (item as? ResultMessageRow)?.let {
                    val transferStatus = it.transferStatus
                    (holder.viewBinding as? RowVehicleAuthenticityResultMessageBinding)?.apply {
                        canTransferStatusTv.setVisible(transferStatus)
                        canNotTransferStatusTv.setVisible(!transferStatus)
                    }
                }
            }
            is RowTechnicalInspectionBinding -> {
                (item as? TitleExtraInfo)?.let { titleExtraInfo ->
                    (holder.viewBinding as? RowTechnicalInspectionBinding)?.apply {
                        titleTv.text = titleExtraInfo.title

                        keyValueItemsRv.apply {
                            setLinearLayoutManager()
                            // A group is open only if its position equals lastExpandedPosition, so
                            // rebinding a group that was open before closes it.
                            setVisible(lastExpandedPosition == holder.adapterPosition)
                            // A new DottedKeyValueAdapter over a fresh copy of the items is
                            // created on every bind.
                            adapter = DottedKeyValueAdapter(titleExtraInfo.items.toMutableList())
                        }

                        detailsTv.setEndDrawable(if (keyValueItemsRv.isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

                        detailsTv.setOnClickListener {
                            root.hideKeyboard()

                            keyValueItemsRv.setVisible(!keyValueItemsRv.isVisible)

                            detailsTv.setEndDrawable(if (keyValueItemsRv.isVisible) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

                            // Example: group 1 is open and group 3 is tapped; group 3 opens and
                            // row 1 is rebound, and by then lastExpandedPosition is 3, so row 1
                            // closes.
                            if (holder.adapterPosition != lastExpandedPosition)
                                notifyItemChanged(lastExpandedPosition)

                            // Closing the open group stores -1, so no row is treated as open.
                            lastExpandedPosition = if (keyValueItemsRv.isVisible) holder.adapterPosition else -1
                        }

                        // Tapping the title acts the same as tapping the details text.
                        titleTv.setOnClickListener {
                            detailsTv.performClick()
                        }
                    }
                }
            }
        }
    }


    override fun getViewInflaterForViewType(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return if (viewType == ROW_RESULT_MESSAGE) RowVehicleAuthenticityResultMessageBinding::inflate
        else RowTechnicalInspectionBinding::inflate
    }
}
