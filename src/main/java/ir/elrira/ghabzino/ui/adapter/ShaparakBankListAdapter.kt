/*
 * Shows bank logos from ShaparakGetBank items, one RowBankLogoBinding row each. The only per-row
 * work is loading the item's Icon into bankIv after the base CommonAdapter binding. The click
 * callback defaults to null, so the list can be built with no handler.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.loadImage
import ir.elrira.ghabzino.databinding.RowBankLogoBinding
import ir.elrira.ghabzino.model.api.ShaparakGetBank
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class ShaparakBankListAdapter(
    items: List<ShaparakGetBank>,
    onItemClickListener: ((ShaparakGetBank?, Int, Int) -> Unit)? = null,
) : CommonAdapter<ShaparakGetBank, RowBankLogoBinding>(items, onItemClickListener) {


    /* * * * * * View Objects * * * * * */

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowBankLogoBinding =
        RowBankLogoBinding::inflate


    override fun onBindViewHolder(holder: CommonViewHolder<ShaparakGetBank, RowBankLogoBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        // No text is bound, so the logo is the row's whole content.
        holder.mainView.bankIv.loadImage(itemsToView[position].Icon)
    }

}
