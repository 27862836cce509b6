/*
 * Shows inquiry history entries as cards and sends taps on a card's edit, delete and pin icons to
 * the callbacks given by the caller, while the row click listener goes to CommonAdapter. Edit and
 * delete listeners are set once when a holder is created and look up the item by the holder's
 * current position at tap time. Pin is wired on each bind, so it always captures the item
 * currently in that row.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import bb.bindCard
import unnamed.Inquiry as InquiryHistory
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import va.CardItemBinding

class InquiryHistoryAdapter(
    inquiryHistoryItems: List<InquiryHistory>,
    onItemClickListener: (InquiryHistory?, Int?, Int) -> Unit,
    private val onEditIvClicked: (InquiryHistory) -> Unit,
    private val onPinIvClicked: (InquiryHistory) -> Unit,
    private val onDeleteIvClicked: (InquiryHistory) -> Unit
) : CommonAdapter<InquiryHistory, CardItemBinding>(inquiryHistoryItems, onItemClickListener) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<InquiryHistory, CardItemBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)

        holder.registerClickListener(holder.mainView.editIv) {
            // getOrNull turns an unbound holder's position of -1 into null, so a tap on a row
            // being removed or recycled is ignored instead of throwing.
            itemsToView.getOrNull(holder.adapterPosition)?.let { onEditIvClicked.invoke(it) }
        }

        holder.registerClickListener(holder.mainView.deleteIv) {
            itemsToView.getOrNull(holder.adapterPosition)?.let { onDeleteIvClicked.invoke(it) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: CommonViewHolder<InquiryHistory, CardItemBinding>, i: Int) {
        super.onBindViewHolder(holder, i)
        val inquiryHistoryItem = itemsToView[i]
        // The pin callback is the fourth argument; the parameters after it keep their defaults.
        holder.mainView.bindCard(
            inquiryHistoryItem.title, inquiryHistoryItem.valueShowName, inquiryHistoryItem.favorite,
            {
                // The flag is flipped on the item itself before the callback, so the callback
                // receives the item with its new favorite value.
                inquiryHistoryItem.favorite = !inquiryHistoryItem.favorite
                onPinIvClicked.invoke(inquiryHistoryItem)
            }
        )

    }

    /**
     * The base adapter uses this to inflate each row's card layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CardItemBinding
        get() = CardItemBinding::inflate
}
