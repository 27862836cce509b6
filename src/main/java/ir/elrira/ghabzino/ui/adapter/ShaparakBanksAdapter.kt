/*
 * Binds each ShaparakGetBank to a row that shows the bank's icon and display name, with no item
 * click listener passed to the base adapter.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowShaparakBankItemBinding
import extensions.tintImageView
import ir.elrira.ghabzino.shaparak.model.ShaparakGetBank
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class ShaparakBanksAdapter(items: List<ShaparakGetBank>) :
    CommonAdapter<ShaparakGetBank, RowShaparakBankItemBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowShaparakBankItemBinding
        get() = RowShaparakBankItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<ShaparakGetBank, RowShaparakBankItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The item is taken from itemsToView, the list the base adapter displays, at the bound
        // position.
        itemsToView[position].let { item ->
            holder.mainView.apply {
                bankIconIv.tintImageView(item.Icon)
                tvShaparakItemRowBankTitle.text = item.ShowName
            }
        }
    }
}
