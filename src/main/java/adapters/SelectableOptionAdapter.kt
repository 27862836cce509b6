/*
 * Shows a selection sheet's options as rows, each with its icon, its title and a chosen or
 * unchosen background. CommonAdapter makes each row through bindingInflater and holds the list in
 * itemsToView. onBindViewHolder lets the base bind first, then fills the row's own views, and
 * selectItem changes the marks and redraws.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowCaptureMethodItemBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import models.SelectableOption

/** The choices of a selection sheet, each with its icon and title; the chosen one is marked. */
class SelectableOptionAdapter(
    list: List<SelectableOption>,
    onClicked: (SelectableOption?, Int, Int) -> Unit
) : CommonAdapter<SelectableOption, RowCaptureMethodItemBinding>(list, onClicked) {

    /**
     * Hands the base adapter the generated three-argument inflate as the way it makes each row.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowCaptureMethodItemBinding
        get() = RowCaptureMethodItemBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<SelectableOption, RowCaptureMethodItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            captureMethodIv.setImageResource(item.icon)
            captureMethodTv.text = item.title
            // Only the background shows which option is chosen, so each bind sets it both ways or
            // a reused row would keep an old mark.
            captureMethodRl.setBackgroundResource(
                if (item.isSelected) R.drawable.background_payment_gateway_selected
                else R.drawable.background_payment_gateway_unselected
            )
        }
    }

    /** Marks option (matched by name) as the only chosen one. */
    fun selectItem(option: SelectableOption) {
        // Matching by name clears every other mark; notifyDataSetChanged redraws all rows since
        // any of them may change.
        itemsToView.forEach { it.isSelected = it.name == option.name }
        notifyDataSetChanged()
    }
}
