/*
 * Shows the products of one Section and lets the user reorder them by dragging. Construction drops
 * excluded products and products whose default status is "Removed". When the cached basic info
 * arrives, it also drops products that the server lists as "Removed". Each bind draws the icon,
 * name and background, then a status label, first from the default status and then from the server
 * status. A drag swaps entries in both items and itemsToView, then writes the new order back to
 * SectionsStorage under the matching section title.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowProductBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.constant.excludedProducts
import ir.elrira.ghabzino.model.constant.getDefaultProductStatus
import ir.elrira.ghabzino.model.constant.getProductIcon
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.model.inApp.Section
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import java.util.Collections
import storage.SectionsStorage

class ProductAdapter(
    private val parent: AyanFragment<*>,
    private val section: Section,
    private var mainPage: Boolean,
    onItemClickListener: ((item: String?, section: Int, childSection: Int) -> Unit)?,
) : CommonAdapter<String, RowProductBinding>(section.items, onItemClickListener) {

    init {
        itemsToView = itemsToView.filterNot { excludedProducts.contains(it) }

        filterItems { it.getDefaultProductStatus() != "Removed" }
        parent.cache.basicInfo().getApiResult {
            // Keeps an item unless its key appears in ServiceStatusList with Value "Removed". If
            // the list is null, the chain yields null, and because null != true the item is kept.
            // For example, entries A→Removed and B→Disable remove A and keep B.
            filterItems { itv -> it.ServiceStatusList?.filter { sl -> sl.Value == "Removed" }?.map { sl -> sl.Key }?.contains(itv) != true }
        }
    }

    /**
     * Calls back only when an entry with this key exists and its Value is non-null. Otherwise the
     * label set from the default status stays as it is.
     */
    private fun getProductStatus(s: String, callback: (status: String) -> Unit) {
        parent.cache.basicInfo().getApiResult {
            it.ServiceStatusList?.firstOrNull { product -> product.Key == s }?.Value?.let { status ->
                callback(status)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowProductBinding =
        RowProductBinding::inflate

    override fun isLongPressDragEnabled(): Boolean =
        section.resolvePreferencesKey().isNotEmpty()

    override fun onBindViewHolder(holder: CommonViewHolder<String, RowProductBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.mainView.containerView.setBackgroundResource(if (mainPage) R.drawable.back_round_white else R.drawable.back_round_color_background)
        holder.mainView.iconIv.setImageResource(itemsToView[position].getProductIcon())
        holder.mainView.nameTv.text = itemsToView[position].getProductShowName()
        holder.mainView.nameTv.isSelected = true

        // Every branch sets alpha and isEnabled again because holders are recycled. For example,
        // "Disable" shows its label, sets alpha to 0.5 and disables the row, while an unknown
        // status hides the label and restores the row.
        val updateLabel: (status: String) -> Unit = { status ->
            when (status) {
                "Experimental" -> {
                    holder.mainView.experimentalTv.show()
                    holder.mainView.experimentalTv.text = "آزمایشی"
                    holder.itemView.alpha = 1f
                    holder.itemView.isEnabled = true
                }
                "Disable" -> {
                    holder.mainView.experimentalTv.show()
                    holder.mainView.experimentalTv.text = "غیرفعال"
                    holder.itemView.alpha = 0.5f
                    holder.itemView.isEnabled = false
                }
                else -> {
                    holder.mainView.experimentalTv.hide()
                    holder.itemView.alpha = 1f
                    holder.itemView.isEnabled = true
                }
            }
        }

        // The default status is applied right away, so the row is labelled before the server
        // status in the callback below can replace it.
        itemsToView[position].getDefaultProductStatus().let { updateLabel(it) }

        getProductStatus(itemsToView[position]) {
            updateLabel(it)
        }
    }

    /**
     * Moves an item by a chain of neighbour swaps. For example, moving from 1 to 3 swaps 1↔2 and
     * then 2↔3, so the item lands at 3.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                // The items list can contain excluded or removed entries, so its matching indices
                // are found with indexOf instead of reusing the display positions.
                Collections.swap(items, items.indexOf(itemsToView[i]), items.indexOf(itemsToView[i + 1]))
                Collections.swap(itemsToView, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, items.indexOf(itemsToView[i]), items.indexOf(itemsToView[i - 1]))
                Collections.swap(itemsToView, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)

        SectionsStorage.getSections(parent.mainActivity()).let { sections ->
            sections.first { it.title == section.title }.items = items
            SectionsStorage.saveSections(parent.mainActivity(), sections)
        }

        // Returning true reports that the move was accepted.
        return true
    }
}
