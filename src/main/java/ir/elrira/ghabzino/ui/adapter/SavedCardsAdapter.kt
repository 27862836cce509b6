/*
 * Shows saved payment cards in a list, filling each row through CardBinder with the card's bank
 * name, masked number and bank icon. Each row also has a delete icon that reports its card through
 * onDeleteIvClicked. That listener is registered once per view holder when it is created. It looks
 * the card up at tap time from the holder's current adapter position rather than capturing a card,
 * so a recycled row reports the card it currently shows.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binder.CardBinder
import databinding.CardItemBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.inAppPayment.DirectPaymentGetCardList
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SavedCardsAdapter(
    private val activity: BaseActivity<*>,
    items: MutableList<DirectPaymentGetCardList.DirectPaymentCard>,
    private val onDeleteIvClicked: (DirectPaymentGetCardList.DirectPaymentCard) -> Unit,
    onItemClickListener: (DirectPaymentGetCardList.DirectPaymentCard?, Int, Int) -> Unit
) : CommonAdapter<DirectPaymentGetCardList.DirectPaymentCard, CardItemBinding>(
    items, onItemClickListener
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CardItemBinding
        get() = CardItemBinding::inflate

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<DirectPaymentGetCardList.DirectPaymentCard, CardItemBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        with(viewHolder) {
            registerClickListener(mainView.deleteIv) {
                // getOrNull skips the callback when the position is NO_POSITION (-1), as for a row
                // being removed, or past the end of the current list.
                itemsToView.getOrNull(viewHolder.adapterPosition)?.let { onDeleteIvClicked(it) }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<DirectPaymentGetCardList.DirectPaymentCard, CardItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val directPaymentCard = itemsToView[position]
        with(holder.mainView) {

            // The positional flags, the empty callback and the background colour are the same for
            // every row; only the bank name, masked number and icon vary per card.
            CardBinder.bindCard(
                this,
                directPaymentCard.bankShowName,
                directPaymentCard.MaskedPan,
                false,
                {},
                true,
                false,
                false,
                directPaymentCard.bankIcon,
                R.color.row_shaparak_card_item_back_color
            )
        }
    }
}
