/*
 * Binds SimpleData entries to rows that show an optional icon and a value text, and passes an
 * optional click listener to the base adapter.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowSimpleDataBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.isNotNull as a
import ir.elrira.whygoogle.helper.visibleOrGone as b
import unnamed.SimpleData

class SimpleDataAdapter(
    items: List<SimpleData>,
    onItemClickListener: ((SimpleData?, Int, Int) -> Unit)? = null
) : CommonAdapter<SimpleData, RowSimpleDataBinding>(items, onItemClickListener) {

    override fun onBindViewHolder(
        holder: CommonViewHolder<SimpleData, RowSimpleDataBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        itemsToView[position].let { item ->
            holder.mainView.apply {
                iconIv.b(item.icon.a())
                // The icon value is converted with toInt and used as a drawable resource id; when
                // it is null, no image is set here.
                item.icon?.let {
                    iconIv.setImageResource(it.toInt())
                }
                tvSimpleDataItemRowValue.text = item.value
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSimpleDataBinding
        get() = RowSimpleDataBinding::inflate

}
