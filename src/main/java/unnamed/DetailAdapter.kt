package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The sections of a result: each section's title over its key and value rows, which the details
 * text opens and closes. With mode 1 every section starts open.
 */
class DetailAdapter(
    items: List<TitleExtraInfo>,
    itemClick: ((Any?, Any?, Any?) -> Any?)?,
    layout: Int
) : BaseItemAdapter<TitleExtraInfo>(items, itemClick, layout) {

    var mode = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RowVehicleAuthenticityTypeMultiKeyValueItemsBinding =
        { inflater, parent, attach -> RowVehicleAuthenticityTypeMultiKeyValueItemsBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val section = displayItems[position]
        with(holder.binding as RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) {
            titleTv.text = section.title
            keyValueItemsRv.layoutManager = LinearLayoutManager(root.context)
            keyValueItemsRv.adapter = ResultRowAdapter(section.items, null, 5)
            keyValueItemsRv.visibility = if (mode == 1) View.VISIBLE else View.GONE
            detailsTv.setOnClickListener {
                keyValueItemsRv.visibility = if (keyValueItemsRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
