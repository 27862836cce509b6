/*
 * Shows key/value pairs as rows of text with each pair's Value visible. Tapping the text passes
 * the pair's Key to the callback given to the constructor. The callback is separate from
 * onItemClickListener, so a caller can take the key alone without the position and action.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowSelectableItemBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class SelectableItemAdapter(items: List<KeyValue>, private val callback: ((String) -> Unit), onItemClickListener: ((KeyValue?, position: Int, action: Int) -> Unit)?=null) :
    CommonAdapter<KeyValue, RowSelectableItemBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSelectableItemBinding get() {
        return RowSelectableItemBinding::inflate
    }

    override fun onBindViewHolder(holder: CommonViewHolder<KeyValue, RowSelectableItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.itemTv.text = itemsToView[position].Value

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<KeyValue, RowSelectableItemBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Reads holder.item at tap time, so the key belongs to whatever pair the recycled holder
        // shows then; a null item or null Key skips the callback.
        holder.registerClickListener(holder.mainView.itemTv, { _: View ->
            holder.item?.Key?.let { callback(it) }
        })
        return holder
    }
}
