package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowProductBinding
import ir.elrira.ghabzino.model.constant.getProductIcon
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/** The products of a multi-product sheet (their keys): each row shows the product's icon and name; a tap hands its key on. */
class MultiProductAdapter(
    items: List<String>,
    onItemClickListener: (item: String?, position: Int, type: Int) -> Unit
) : CommonAdapter<String, RowProductBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowProductBinding =
        RowProductBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<String, RowProductBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.iconIv.setImageResource(itemsToView[position].getProductIcon())
        holder.mainView.nameTv.text = itemsToView[position].getProductShowName()
    }
}
