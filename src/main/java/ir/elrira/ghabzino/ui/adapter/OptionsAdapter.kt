/*
 * Shows a list of NameShowName options, one ShowName per row. Clicks go to the onItemClickListener
 * handed to CommonAdapter, which may be null.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowSimpleDataBinding
import ir.elrira.ghabzino.model.api.inquiry.topup.NameShowName
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class OptionsAdapter(items: MutableList<NameShowName>, onItemClickListener: ((NameShowName?, Int?, Int) -> Unit)?) :
    CommonAdapter<NameShowName, RowSimpleDataBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSimpleDataBinding
        get() = RowSimpleDataBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<NameShowName, RowSimpleDataBinding>,
        position: Int,
    ) {
        // super runs before the text is set, so CommonAdapter's own binding of the holder comes
        // first.
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            c.text = item.ShowName
        }
    }

}
