/*
 * Keeps a selection flag on each SelectableItem of an expandable list and exposes the
 * SelectionListener operations over it: toggling, clearing or setting all flags, and reading the
 * selected items back. Operations by position refresh only that row with notifyItemChanged, while
 * operations by id or over every item refresh the whole list with notifyDataSetChanged. The
 * selection state lives only in the items' isSelected fields, so every read method scans the items
 * list.
 */
package ir.elrira.ghabzino.ui.adapter

import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem

abstract class SelectableExpandableAdapter<T : ViewBinding>(
    items: List<SelectableItem>,
    onItemClickListener: ((SelectableItem?, Int?, Int) -> Unit)?
) : MyExpandableItemAdapter<SelectableItem, T>(items, onItemClickListener = onItemClickListener), SelectionListener {
    final override var singleSelection = false
        private set

    override fun setSelectedItem(position: Int) {
        if (singleSelection)
            deselectAll()
        // Toggles a nullable flag: null or false becomes true, and true becomes false.
        items[position].isSelected = items[position].isSelected != true
        notifyItemChanged(position)
    }

    override fun isSelected(position: Int): Boolean? {
        return items[position].isSelected
    }

    override fun setSelectedItem(id: String) {
        if (singleSelection)
            deselectAll()
        // Only the first item with a matching id is toggled; an unknown id changes nothing, but
        // the whole list is still redrawn.
        items.firstOrNull {
            it.id == id
        }?.let {
            it.isSelected = it.isSelected != true
        }

        notifyDataSetChanged()
    }

    override fun deselectItem(position: Int) {
        items[position].apply { isSelected = false }
        notifyItemChanged(position)
    }

    override fun deselectItem(id: String) {
        items.firstOrNull {
            it.id == id
        }?.let {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun getSelectedItems(): List<SelectableItem> {
        return items.filter {
            it.isSelected == true
        }
    }

    override fun getSelectedItem(): SelectableItem? {
        return items.firstOrNull {
            it.isSelected == true
        }
    }

    override fun deselectAll() {
        items.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun selectAll() {
        items.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    /**
     * The incoming items' flags are cleared first, so a new list starts with nothing selected;
     * items and itemsToView then refer to the same list.
     */
    override fun updateItems(newItems: List<SelectableItem>) {
        newItems.forEach {
            it.isSelected = false
        }
        items = newItems
        itemsToView = newItems
        notifyDataSetChanged()
    }

    override fun isSelected(id: String): Boolean? {
        return items.firstOrNull {
            it.id == id
        }?.isSelected

    }

    /**
     * Compares counts: with 3 items and 2 selected the result is false, and an empty list gives 0
     * == 0, so true.
     */
    override fun isAllSelected() = items.size == getSelectedItems().size
}
