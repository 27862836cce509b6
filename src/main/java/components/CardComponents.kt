package components

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import databinding.ComponentInquiryHistoryBinding
import extensions.loadImage
import ir.elrira.ghabzino.R

/**
 * A saved card's row: its name, number and bank icon (bankId is the icon's address) on the given
 * background, the pin mark (tinted while pinned) and the edit and delete icons as the options say.
 */
fun ComponentInquiryHistoryBinding.bind(
    cardName: String?,
    pan: String,
    isPinned: Boolean,
    pinClickListener: () -> Unit,
    hasDeleteOption: Boolean,
    hasPinOption: Boolean,
    hasEditOption: Boolean,
    bankId: String?,
    @ColorRes backgroundColor: Int
) {
    titleTv.text = cardName
    valueTv.text = pan
    iconIv.loadImage(bankId)
    root.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))
    bindCardOptions(pinIv, editIv, deleteIv, isPinned, pinClickListener, hasDeleteOption, hasPinOption, hasEditOption)
}

internal fun bindCardOptions(
    pinIv: android.widget.ImageView, editIv: View, deleteIv: View, isPinned: Boolean, pinClickListener: () -> Unit,
    hasDeleteOption: Boolean, hasPinOption: Boolean, hasEditOption: Boolean
) {
    pinIv.setImageResource(R.drawable.ic_pin)
    ImageViewCompat.setImageTintList(
        pinIv,
        if (isPinned) ColorStateList.valueOf(ContextCompat.getColor(pinIv.context, R.color.ic_pin_tint)) else null
    )
    pinIv.setOnClickListener { pinClickListener() }
    pinIv.visibility = if (hasPinOption) View.VISIBLE else View.GONE
    editIv.visibility = if (hasEditOption) View.VISIBLE else View.GONE
    deleteIv.visibility = if (hasDeleteOption) View.VISIBLE else View.GONE
}
