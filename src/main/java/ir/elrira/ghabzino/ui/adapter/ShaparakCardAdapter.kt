/*
 * Shows the saved Shaparak source cards as history-style rows and sends pin, edit and delete taps,
 * along with whole-row clicks, to callbacks supplied by the screen. Edit and delete handlers are
 * attached once, when each view holder is created. The row content and the pin handler are set on
 * every bind, inside a callback from the activity's cached bank list, which supplies the icon for
 * each card's bank.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import components.bind
import databinding.ComponentInquiryHistoryBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.shaparak.model.ShaparakGetSourceCardList
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class ShaparakCardAdapter(
    private val activity: BaseActivity<*>,
    items: List<ShaparakGetSourceCardList.ShaparakCard>,
    private val onPinIvClicked: (ShaparakGetSourceCardList.ShaparakCard) -> Unit,
    private val onEditIvClicked: (ShaparakGetSourceCardList.ShaparakCard) -> Unit,
    private val onDeleteIvClicked: (ShaparakGetSourceCardList.ShaparakCard) -> Unit,
    onItemClickListener: (ShaparakGetSourceCardList.ShaparakCard?, Int, Int) -> Unit
) : CommonAdapter<ShaparakGetSourceCardList.ShaparakCard, ComponentInquiryHistoryBinding>(
    items,
    onItemClickListener
) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentInquiryHistoryBinding
        get() = ComponentInquiryHistoryBinding::inflate

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<ShaparakGetSourceCardList.ShaparakCard, ComponentInquiryHistoryBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // The position is read when the tap happens, not when the holder is created. getOrNull
        // turns a stale or -1 position into a no-op instead of an index error.
        viewHolder.registerClickListener(viewHolder.mainView.editIv) {
            itemsToView.getOrNull(viewHolder.adapterPosition)?.let { onEditIvClicked.invoke(it) }
        }

        viewHolder.registerClickListener(viewHolder.mainView.deleteIv) {
            itemsToView.getOrNull(viewHolder.adapterPosition)?.let { onDeleteIvClicked.invoke(it) }
        }

        return viewHolder
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<ShaparakGetSourceCardList.ShaparakCard, ComponentInquiryHistoryBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // The pin handler captures this object and flips its Favorite before calling
        // onPinIvClicked, so the callback receives the new state.
        val item = itemsToView[position]

        // The bank list is needed to show the icon of the card's bank
        activity.cacheServer3.bankListCache.getApiResult {
            // pan falls back from Pan to MaskedPan and then to an empty string. bankId is the icon
            // of the first bank whose id equals the card's BankID, or null when no bank matches.
            holder.mainView.bind(
                cardName = item.CardName,
                pan = item.Pan ?: item.MaskedPan ?: "",
                isPinned = item.Favorite,
                pinClickListener = {
                    item.Favorite = !item.Favorite
                    onPinIvClicked(item)
                },
                true,
                hasPinOption = item.hasPinOption,
                hasEditOption = item.hasEditOption,
                bankId = it.allList.firstOrNull { bank -> bank.id == item.BankID }?.icon,
                backgroundColor = R.color.row_shaparak_card_item_back_color
            )
        }
    }
}
