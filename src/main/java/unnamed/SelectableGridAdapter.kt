package unnamed

import android.content.res.ColorStateList
import androidx.recyclerview.widget.GridLayoutManager

class SelectableGridAdapter(
    items: List<MenuItem2>,
    inflater: (Any?, Any?, Any?) -> Any?,
    columns: Int,
) : BaseItemAdapter<MenuItem2>(items, inflater, columns) {
    /**
     * Both bind entry points go through bindItem, so styling stays in one place.
     */
    override fun i(holder: bo4, position: Int) {
        bindItem(holder as BillViewHolder, position)
    }

    override fun getInflater(): (Any?, Any?, Any?) -> Any? = OcrInflater.INSTANCE

    override fun bindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindItem(holder as BillViewHolder, position)
    }

    fun bindItem(nn: BillViewHolder, i: Int) {
        val a = nn.a
        val q0 = nn.binding
        // The base bind runs first, and the styling below overrides it.
        super.bindViewHolder(nn, i)
        val xv = items[i]
        val colorResources =
            if (xv.selected) ColorResources.color_primary else ColorResources.gray4
        val dx = q0 as RowChargeTypeBinding
        dx.typeText.apply {
            backgroundTintList =
                ColorStateList.valueOf(HolderColors.colorOf(nn, colorResources))
            setTextColor(HolderColors.nullableColorOf(nn, colorResources))
            text = xv.showName
            elevation = (if (xv.selected) a.context.resources.getDimension(R.dimen.margin_4)
                .toInt() else 0).toFloat()
            // Only the first item gets the extra 16 start margin. Other positions leave their
            // layout params as they are.
            if (i == 0) {
                val params = layoutParams as GridLayoutManager.LayoutParams
                val context = a.context
                params.marginStart = HashUtil.dimenToPx(context, R.dimen.margin_16)
                layoutParams = params
            }
        }
    }
}
