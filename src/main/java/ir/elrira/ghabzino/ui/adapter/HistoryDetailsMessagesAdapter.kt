/*
 * Shows a plain list of message strings, one text row each. The null passed to the base adapter is
 * its click listener slot, so these rows get no item click callback from it.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowHistoryDetailsMessagesBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class HistoryDetailsMessagesAdapter(items: List<String>) : CommonAdapter<String, RowHistoryDetailsMessagesBinding>(items, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowHistoryDetailsMessagesBinding get() {
        return RowHistoryDetailsMessagesBinding::inflate
    }

    override fun onBindViewHolder(holder: CommonViewHolder<String, RowHistoryDetailsMessagesBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The row text is the string itself, with no formatting.
        holder.mainView.messageTv.text = itemsToView[position]
    }
}
