/*
 * Shows a list whose rows each hold a nested RecyclerView of key-value pairs. Each outer item's
 * inner list is drawn by HighlightedEvenRowsAdapter. Outer rows alternate tinted and white
 * backgrounds by position, and inner rows alternate on their own shifted parity.
 */
package ir.elrira.ghabzino.ui.adapter

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowRecyclerViewBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.setUp

class HighlightedCascadeKeyValueAdapter(
        items: MutableList<MutableList<KeyValue>>,
        onItemClickListener: ((item: MutableList<KeyValue>?, position: Int, type: Int) -> Unit)? = null
) : CommonAdapter<MutableList<KeyValue>, RowRecyclerViewBinding>(
        items,
        onItemClickListener
) {
    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> RowRecyclerViewBinding = RowRecyclerViewBinding::inflate
    override fun onBindViewHolder(holder: CommonViewHolder<MutableList<KeyValue>, RowRecyclerViewBinding>,
                                  position: Int) {
        super.onBindViewHolder(holder, position)
        // A new inner adapter is set on every bind, so a recycled outer row always shows the inner
        // list for its current position.
        holder.mainView.rootRv.run {
            setUp()
            // An offset of -1 shifts the inner parity. Inner row 0 gives (0 - 1) % 2 = -1, which
            // is not 0, so it is white. Inner row 1 gives 0, so it is tinted.
            adapter = HighlightedEvenRowsAdapter(itemsToView[position], -1)
        }
        // Even outer positions are tinted and odd ones are white.
        holder.itemView.setBackgroundResource(
                if (position % 2 == 0) R.color.colorPrimary_10
                else R.color.colorWhite
        )
    }
}
