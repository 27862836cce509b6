/*
 * Shows a mixed list as two row kinds. The view type chosen from each item's class decides which
 * binding is inflated, and bindItem casts the holder's binding back to that same kind. Section
 * rows fill a nested list from the item's own entries and toggle it on a click, with mode deciding
 * the starting state on each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ir.elrira.ghabzino.databinding.RowVehicleAuthenticityResultMessageBinding

/**
 * The rows of a result: a transfer status message (TransferStatusInfo), and sections, each a
 * title over its key and value rows (TitleExtraInfo), which the details text opens and closes.
 * With mode 1 every section starts open.
 */
class DetailAdapter(
    items: List<Any>,
    itemClick: ((Any?, Any?, Any?) -> Any?)?,
    layout: Int
) : BaseItemAdapter<Any>(items, itemClick, layout) {

    var mode = 0

    /**
     * Any item that is not a TransferStatusInfo gets type 1, so a type-1 item that is also not a
     * TitleExtraInfo matches no branch in bindItem and binds nothing.
     */
    override fun getItemViewType(position: Int): Int = if (displayItems[position] is TransferStatusInfo) 0 else 1

    override fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == 0) RowVehicleAuthenticityResultMessageBinding.inflate(inflater, parent, false)
        else RowVehicleAuthenticityTypeMultiKeyValueItemsBinding.inflate(inflater, parent, false)
        return ItemViewHolder2(binding, null)
    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        when (val item = displayItems[position]) {
            is TransferStatusInfo -> with(holder.binding as RowVehicleAuthenticityResultMessageBinding) {
                canTransferStatusTv.visibility = if (item.IsTransferable) View.VISIBLE else View.GONE
                canNotTransferStatusTv.visibility = if (item.IsTransferable) View.GONE else View.VISIBLE
            }
            is TitleExtraInfo -> with(holder.binding as RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) {
                titleTv.text = item.title
                keyValueItemsRv.layoutManager = LinearLayoutManager(root.context)
                keyValueItemsRv.adapter = ResultRowAdapter(item.items, null, 5)
                // Visibility is reset on every bind. A section the user opened closes again
                // whenever its row is rebound or recycled, unless mode is 1.
                keyValueItemsRv.visibility = if (mode == 1) View.VISIBLE else View.GONE
                detailsTv.setOnClickListener {
                    keyValueItemsRv.visibility = if (keyValueItemsRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                titleTv.setOnClickListener { detailsTv.performClick() }
            }
        }
    }
}
