/*
 * Fills a card row's name, number, bank icon and background. It passes the pin, edit and delete
 * marks to bindCardOptions with the pin state, the pin click and which options to show.
 */
package binder

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import components.bindCardOptions
import databinding.CardItemBinding
import extensions.loadImage

/** Binds a card row: name, number and bank icon on the given background, and its options. */
object CardBinder {
    fun bindCard(
        binding: CardItemBinding,
        cardName: String?,
        pan: String,
        isPinned: Boolean,
        pinClickListener: () -> Unit,
        hasDeleteOption: Boolean,
        hasPinOption: Boolean,
        hasEditOption: Boolean,
        bankIcon: String?,
        @ColorRes backgroundColor: Int
    ) = with(binding) {
        cardNameTv.text = cardName
        cardNumberTv.text = pan
        bankIv.loadImage(bankIcon)
        // backgroundColor is a colour resource id, so it is resolved through the row's context
        // first.
        root.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))
        bindCardOptions(pinIv, editIv, deleteIv, isPinned, pinClickListener, hasDeleteOption, hasPinOption, hasEditOption)
    }
}
