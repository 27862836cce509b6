/*
 * Shows AmountItem rows whose layout comes from bindingInflater; each bind sets the amount text
 * and a border that marks the selected item.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowAmountBinding
import ir.elrira.ghabzino.model.constant.AmountItem
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class AmountAdapter(
    private val context: Context,
    items: List<AmountItem>,
    onItemClickListener: ((item: AmountItem?, position: Int?, type: Int?) -> Unit)
) :
    CommonAdapter<AmountItem, RowAmountBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowAmountBinding get() =
        RowAmountBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<AmountItem, RowAmountBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.amountTv.text = itemsToView[position].value
        // If the layout sets ellipsize to marquee, a selected TextView scrolls long text.
        holder.mainView.amountTv.isSelected = true
        // The background is set on every bind, so a recycled row that was selected before gets the
        // plain border when its new item is not Selected.
        holder.itemView.background =
            ContextCompat.getDrawable(
                context,
                if (itemsToView[position].Selected) R.drawable.back_bordered_rectangle_coloraccent_10 else R.drawable.back_bordered_button
            )
    }
}
