package bb

import ir.elrira.ghabzino.R
import va.CardItemBinding

/**
 * A card row: its title, the line under it, and the pin mark (the row's image, tinted when pinned),
 * whose click runs onPinClicked.
 */
fun CardItemBinding.bindCard(title: String?, subtitle: String?, pinned: Boolean, onPinClicked: () -> Unit) {
    cardNameTv.text = title
    cardNumberTv.text = subtitle
    bankIv.setImageResource(R.drawable.ic_pin)
    androidx.core.widget.ImageViewCompat.setImageTintList(
        bankIv,
        if (pinned) android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(root.context, R.color.ic_pin_tint)) else null
    )
    bankIv.setOnClickListener { onPinClicked() }
}
