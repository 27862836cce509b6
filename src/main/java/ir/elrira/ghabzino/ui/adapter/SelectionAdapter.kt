/*
 * Shows selection rows whose only bound content is an icon, chosen by each item's selected flag.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowSelectionBinding
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SelectionAdapter(items: List<SelectionItem>, onItemClickListener: ((SelectionItem?, position: Int, action: Int) -> Unit)?) :
    CommonAdapter<SelectionItem, RowSelectionBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSelectionBinding get() {
        return RowSelectionBinding::inflate
    }

    override fun onBindViewHolder(holder: CommonViewHolder<SelectionItem, RowSelectionBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Selected items show selectedIconId and all others show unSelectedIconId, so the icon
        // must be rebound whenever the flag changes.
        holder.mainView.iconIv.setImageResource(if (itemsToView[position].selected) itemsToView[position].selectedIconId else itemsToView[position].unSelectedIconId)
    }
}
