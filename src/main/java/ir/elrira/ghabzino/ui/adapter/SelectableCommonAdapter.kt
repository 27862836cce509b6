/*
 * Base adapter for lists of SelectableItem that keeps selection state on the items themselves
 * through their isSelected flag. Id-based methods search itemsToView and rebind the whole list.
 * Position-based methods index itemsToView directly and refresh only that row.
 */
package ir.elrira.ghabzino.ui.adapter

import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.whygoogle.adapter.CommonAdapter

abstract class SelectableCommonAdapter<T : ViewBinding>(
    items: List<SelectableItem>,
    onItemClickListener: ((SelectableItem?, Int, Int) -> Unit)?
) :
    CommonAdapter<SelectableItem, T>(items, onItemClickListener),
    SelectionListener {

    /**
     * When a subclass makes this true, each setSelectedItem call clears every flag before
     * toggling.
     */
    override val singleSelection: Boolean = false

    override fun deselectAll() {
        itemsToView.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun deselectItem(id: String) {
        // An unknown id changes nothing, but the list is still rebound.
        itemsToView.find { it.id == id }?.isSelected = false
        notifyDataSetChanged()
    }

    override fun getSelectedItem(): SelectableItem? {
        return itemsToView.find { it.isSelected }
    }

    override fun getSelectedItems(): List<SelectableItem> {
        return itemsToView.filter { it.isSelected }
    }

    override fun isSelected(id: String): Boolean? {
        // Returns null when no shown item has the id.
        return itemsToView.find { it.id == id }?.isSelected
    }

    override fun selectAll() {
        itemsToView.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    override fun updateItems(newItems: List<SelectableItem>) {
        // The incoming items' flags are cleared in place, so the caller's objects lose their
        // selection too.
        newItems.forEach { it.isSelected = false }
        items = newItems
        itemsToView = newItems
        notifyDataSetChanged()
    }

    override fun setSelectedItem(id: String) {
        if (singleSelection) {
            deselectAll()
        }
        // This toggles, so selecting the same id twice deselects it. Under singleSelection,
        // deselectAll runs first, so the toggle always ends selected: a selected item is cleared
        // to false and then flipped back to true.
        itemsToView.find { it.id == id }?.let { it.isSelected = !it.isSelected }
        notifyDataSetChanged()
    }

    override fun isSelected(position: Int): Boolean? {
        // A position outside itemsToView throws IndexOutOfBoundsException.
        return itemsToView[position].isSelected
    }

    override fun deselectItem(position: Int) {
        itemsToView[position].isSelected = false
        notifyItemChanged(position)
    }

    override fun setSelectedItem(position: Int) {
        if (singleSelection) {
            deselectAll()
        }
        val item = itemsToView[position]
        item.isSelected = !item.isSelected
        notifyItemChanged(position)
    }

    override fun isAllSelected(): Boolean {
        // An empty list counts as all selected, since 0 equals 0.
        return itemsToView.size == getSelectedItems().size
    }
}
