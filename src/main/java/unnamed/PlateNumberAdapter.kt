/*
 * Builds each plate row from a PlateRevocationInfo after CommonAdapter's own binding has run. The
 * open row lives only in selectedPosition, so at most one row is open at a time. A tap changes
 * that field and then rebinds both the row that was open and the tapped row. Each bind also builds
 * a new nested adapter of two key-value rows.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowNajaPlateNumbersBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * The plate numbers result's rows: the plate, its serial number and its status, in the primary
 * colour when active and the warning colour when revoked. A revoked plate's row has a details
 * toggle that opens the revocation time and description; selectedPosition is the open row, and
 * NO_POSITION leaves every row closed.
 */
class PlateNumberAdapter(
    items: List<PlateRevocationInfo>,
    onItemClickListener: ((PlateRevocationInfo?, Int, Int) -> Unit)?
) : CommonAdapter<PlateRevocationInfo, RowNajaPlateNumbersBinding>(items, onItemClickListener) {

    /**
     * Set only by the tap handler below; each bind compares it with the row's position.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowNajaPlateNumbersBinding
        get() = RowNajaPlateNumbersBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<PlateRevocationInfo, RowNajaPlateNumbersBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        // Captured at bind time, so the tap handler sees the state as of the last rebind.
        val isOpen = position == selectedPosition
        with(holder.mainView) {
            i.text = item.plateNumber
            e.text = item.serialNumber
            // One colour serves both views; a revoked item gets state_warning, any other gets
            // color_primary.
            val statusColor = ContextCompat.getColor(root.context, if (item.revoked) R.color.state_warning else R.color.color_primary)
            f.backgroundTintList = ColorStateList.valueOf(statusColor)
            h.setTextColor(statusColor)
            h.text = if (item.revoked) "غیرفعال" else "فعال"
            b.isVisible = item.revoked
            b.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isOpen) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down, 0)
            b.setOnClickListener {
                val previous = selectedPosition
                // The holder's current position is used rather than the bound one, so a shifted
                // row still opens itself. Tapping row 3 while row 1 is open makes previous 1 and
                // the selection 3. Both rows are then rebound.
                selectedPosition = if (isOpen) RecyclerView.NO_POSITION else holder.adapterPosition
                // Without this rebind, the row that was open would keep showing its open state.
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(holder.adapterPosition)
            }
            // An item that is not revoked stays closed even when its position is selected.
            c.isVisible = item.revoked && isOpen
            c.initLayoutManager()
            c.adapter = RevocationRowsAdapter(
                listOf(
                    SummaryItem("زمان فک شدن:", item.revokedDateTime),
                    SummaryItem("توضیحات:", item.revokedDescription)
                )
            )
        }
    }

    /** The revocation's key-value rows. */
    private class RevocationRowsAdapter(rows: List<SummaryItem>) : CommonAdapter<SummaryItem, KeyValueRowBinding>(rows) {
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> KeyValueRowBinding
            get() = KeyValueRowBinding::inflate

        override fun onBindViewHolder(holder: CommonViewHolder<SummaryItem, KeyValueRowBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // The key and value come straight from the SummaryItem built in the outer bind.
            holder.mainView.keyView.text = itemsToView[position].key
            holder.mainView.valueView.text = itemsToView[position].value
        }
    }
}
