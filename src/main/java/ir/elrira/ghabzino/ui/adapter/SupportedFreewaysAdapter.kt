/*
 * Lists freeway names as display-only rows: each row shows the same freeway icon in one fixed
 * tint, with the name as a scrolling title. The base adapter receives null where other adapters
 * pass a click listener.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.getColorInt
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowSupportedGatewaysItemBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SupportedFreewaysAdapter(
    items: List<String>
) : CommonAdapter<String, RowSupportedGatewaysItemBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSupportedGatewaysItemBinding
        get() = RowSupportedGatewaysItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<String, RowSupportedGatewaysItemBinding>, i: Int
    ) {
        super.onBindViewHolder(holder, i)

        val itemName = itemsToView[i]
        with(holder.mainView) {
            iconIv.setImageResource(
                R.drawable.ic_freeway
            )
            // Every row gets the same tint, taken from a colour resource through getColorInt.
            iconIv.imageTintList = ColorStateList.valueOf(getColorInt(R.color.ic_freeway_tint))
            titleTv.text = itemName
            // A single-line TextView marquee only runs while the view is selected, so both
            // settings are reapplied on every bind to let long names scroll.
            titleTv.setHorizontallyScrolling(true)
            titleTv.isSelected = true
        }
    }
}
