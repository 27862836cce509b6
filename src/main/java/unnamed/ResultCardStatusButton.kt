package unnamed

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * The outlined button of a result card: its text with the start icon, both in textColor, the text
 * style, padding (horizontal, vertical dimens), the background and the click.
 */
fun ButtonStatusBinding.setupButton(
    text: String?,
    @DrawableRes icon: Int,
    @ColorRes textColor: Int,
    @StyleRes textStyle: Int,
    padding: Pair<Int, Int>,
    @DrawableRes backgroundRes: Int,
    clickListener: View.OnClickListener
) {
    val context = root.context
    val color = ContextCompat.getColor(context, textColor)
    titleText.text = text
    TextViewCompat.setTextAppearance(titleText, textStyle)
    titleText.setTextColor(color)
    val drawable = ContextCompat.getDrawable(context, icon)?.mutate()?.apply { setTint(color) }
    titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    val horizontal = context.resources.getDimensionPixelSize(padding.first)
    val vertical = context.resources.getDimensionPixelSize(padding.second)
    root.setPadding(horizontal, vertical, horizontal, vertical)
    root.setBackgroundResource(backgroundRes)
    root.setOnClickListener(clickListener)
}

/** The cart's pay button: its title and its click. */
fun ButtonStatusBinding.initButton(text: String, onClick: () -> Unit) {
    titleText.text = text
    root.setOnClickListener { onClick() }
}
