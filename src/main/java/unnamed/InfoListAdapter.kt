/*
 * Lists note strings as icon-and-text rows: getBindingInflater supplies each row's
 * IconTextRowBinding, and bindItem fills it with the shared icon, its tint and the note at that
 * position.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Notes shown as rows of text, each after the same icon tinted with iconTint. */
class InfoListAdapter(
    notes: List<String>,
    @ColorRes private val iconTint: Int,
    @DrawableRes private val icon: Int
) : BaseItemAdapter<String>(notes) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> IconTextRowBinding =
        { inflater, parent, attach -> IconTextRowBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        with(holder.binding as IconTextRowBinding) {
            iconView.setImageResource(icon)
            // The tint resource becomes a colour on each bind, resolved through the row's own
            // context.
            iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, iconTint))
            textView.text = displayItems[position]
        }
    }
}
