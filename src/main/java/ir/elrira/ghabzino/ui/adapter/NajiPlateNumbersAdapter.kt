/*
 * Lists plate numbers as expandable rows, each with the plate and an active or inactive status. A
 * nested detailsRv holds key-value details for the row. ExpandableItemAdapter handles expanding
 * and collapsing, and this class swaps the arrow icon after each change. The revoked flag sets the
 * status text, the colors and how many detail pairs are shown.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowNajiPlateNumberBinding
import ir.elrira.ghabzino.model.api.PlateNumber
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.ExpandableItemAdapter
import ir.elrira.whygoogle.helper.resetRecyclerView

class NajiPlateNumbersAdapter(private val mainActivity: MainActivity, items: List<PlateNumber>) : ExpandableItemAdapter<PlateNumber, RowNajiPlateNumberBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowNajiPlateNumberBinding = RowNajiPlateNumberBinding::inflate

    /**
     * The base adapter uses this id to find the expandable part of the row.
     */
    override val expandedLayoutId = R.id.detailsRv

    override fun changeExpandAndCollapseStatus(holder: CommonViewHolder<PlateNumber, RowNajiPlateNumberBinding>, expanding: Boolean) {
        super.changeExpandAndCollapseStatus(holder, expanding)
        // Arrow up while expanded, down while collapsed.
        holder.mainView.arrowIv.setImageResource(if (expanding) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp)
    }

    override fun onBindViewHolder(holder: CommonViewHolder<PlateNumber, RowNajiPlateNumberBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]

        holder.mainView.plateNumberTv.text = item.plateNumber
        // Revoked plates are labelled inactive and others active. The same label is repeated in
        // the details list.
        holder.mainView.statusTv.text = if (item.revoked) "غیرفعال" else "فعال"
        holder.mainView.detailsRv.apply {
            // Rows are reused across plates, so each bind rebuilds the nested list for the current
            // item.
            resetRecyclerView()
            adapter = KeyValueAdapter(
                if (item.revoked) {
                    arrayListOf(
                        KeyValue("شماره سریال", item.serialNumber),
                        KeyValue("وضعیت", if (item.revoked) "غیرفعال" else "فعال"),
                        KeyValue("تاریخ فک شدن", item.revokedDateTime),
                        KeyValue("توضیحات", item.revokedDescription),
                    )
                } else {
                    arrayListOf(
                        KeyValue("شماره سریال", item.serialNumber),
                        KeyValue("وضعیت", if (item.revoked) "غیرفعال" else "فعال"),
                    )
                },
                true,
                showDivider = true
            )
        }
        // A red circle and the error color mark revoked plates. The accent color marks active
        // ones.
        holder.mainView.circleIv.setImageResource(if (item.revoked) R.drawable.back_oval_red else R.drawable.back_oval_accent)
        holder.mainView.statusTv.setTextColor(ContextCompat.getColor(mainActivity, if (item.revoked) R.color.error else R.color.colorAccent))
    }
}
