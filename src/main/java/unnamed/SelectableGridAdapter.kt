/*
 * Binds MenuItem2 entries as grid chips that show the selected state. Both the base bindItem
 * override and onBindViewHolder route to the typed bindItem, which runs the base binding first and
 * then styles the row. A selected item gets the primary colour and raised elevation, while others
 * get gray4 and none. Clicks call bindingInflater with the item, holder and position.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

class SelectableGridAdapter(
    items: List<MenuItem2>,
    inflater: (MenuItem2?, Any?, Any?) -> Any?,
    columns: Int,
) : BaseItemAdapter<MenuItem2>(items, inflater, columns) {
    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        // Casting here requires every holder to be an ItemViewHolder2.
        bindItem(holder as ItemViewHolder2, position)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RowChargeTypeBinding = RowChargeTypeBinding::inflate

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder2, position)
    }

    fun bindItem(nn: ItemViewHolder2, i: Int) {
        val a = nn.itemView
        val q0 = nn.binding
        // Base binding runs before the styling below.
        super.bindItem(nn, i)
        val xv = items[i]
        val colorResources =
            if (xv.selected) ColorResources.color_primary else ColorResources.gray4
        // The binding must be a RowChargeTypeBinding, matching getBindingInflater.
        val dx = q0 as RowChargeTypeBinding
        // The listener is set again on each bind, so it always captures the current item and
        // position.
        a.setOnClickListener { bindingInflater.invoke(xv, nn, i) }
        dx.chargeTypeTv.apply {
            backgroundTintList =
                ColorStateList.valueOf(q0.getColorInt(colorResources))
            setTextColor(q0.getColorInt(colorResources))
            text = xv.showName
            // Selected items are raised by the margin_4 dimension cut to whole pixels; others have
            // 0 elevation.
            elevation = (if (xv.selected) a.context.resources.getDimension(R.dimen.margin_4)
                .toInt() else 0).toFloat()
            // Only the first item gets the extra 16 start margin. Other positions have their
            // start margin reset to 0.
            val params = layoutParams as GridLayoutManager.LayoutParams
            val context = a.context
            params.marginStart = if (i == 0) context.resources.getDimensionPixelSize(R.dimen.margin_16) else 0
            layoutParams = params
        }
    }
}
