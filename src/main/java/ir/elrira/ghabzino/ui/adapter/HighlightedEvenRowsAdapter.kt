/*
 * Binds KeyValue items into a key label and a value label, and tints every other row.
 * startHighlightFrom shifts which rows are tinted: the default 0 tints positions 0, 2, 4…, while 1
 * tints positions 1, 3….
 */
package ir.elrira.ghabzino.ui.adapter

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowBillDetailBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.setVisible

class HighlightedEvenRowsAdapter(
        items: List<KeyValue>,
        private val startHighlightFrom: Int = 0,
        onItemClickListener: ((item: KeyValue?, position: Int, type: Int) -> Unit)? = null
) : CommonAdapter<KeyValue, RowBillDetailBinding>(
        items,
        onItemClickListener
) {
    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> RowBillDetailBinding = RowBillDetailBinding::inflate
    override fun onBindViewHolder(
            holder: CommonViewHolder<KeyValue, RowBillDetailBinding>,
            position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.mainView.keyTv.text = itemsToView[position].Key
        holder.mainView.valueTv.text = itemsToView[position].Value
        // A null or empty Value hides the value label, so the row shows only its key.
        holder.mainView.valueTv.setVisible(itemsToView[position].Value.isNullOrEmpty().not())
        // Kotlin's % keeps the sign of the left side, so a negative sum gives -1 and that row is
        // white. For example, with startHighlightFrom -1, position 0 gives -1 and is white, and
        // position 1 gives 0 and is tinted.
        holder.itemView.setBackgroundResource(
                if ((position + startHighlightFrom) % 2 == 0) R.color.colorPrimary_10
                else R.color.colorWhite
        )
    }
}
