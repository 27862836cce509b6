package extensions

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

/** The colour of a colour resource, read through the row's context. */
fun RecyclerView.ViewHolder.resolveColor(colorRes: Int): Int = ContextCompat.getColor(itemView.context, colorRes)

/** The same for a colour resource that may be absent; 0 (no colour) when it is. */
fun RecyclerView.ViewHolder.resolveColor(colorRes: Int?): Int = colorRes?.let { resolveColor(it) } ?: 0

/** Tints the image with a colour resource. */
fun ImageView.setTint(colorRes: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))

/** The selected item's look: its title shows inside the item's container. */
fun TextView.selectedStyle(container: View) {
    container.visibility = View.VISIBLE
    visibility = View.VISIBLE
}
