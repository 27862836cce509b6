package component

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import ir.elrira.ghabzino.databinding.ComponentButtonIconBinding

/**
 * The icon button's image, its tint (none when null), its background (kept when 0) and the same
 * padding on every side.
 */
fun ComponentButtonIconBinding.setIcon(@DrawableRes icon: Int, iconTint: Int?, @DrawableRes background: Int, padding: Int) {
    button.setImageResource(icon)
    button.imageTintList = iconTint?.let { ColorStateList.valueOf(it) }
    if (background != 0) button.setBackgroundResource(background)
    button.setPadding(padding, padding, padding, padding)
}
