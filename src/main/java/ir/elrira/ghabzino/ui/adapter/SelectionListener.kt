package ir.elrira.ghabzino.ui.adapter

import ir.elrira.ghabzino.model.applogic.utils.SelectableItem

/** Selection of a list's rows, by position or by the item's id; singleSelection clears the others first. */
interface SelectionListener {
    val singleSelection: Boolean
    fun deselectAll()
    fun deselectItem(id: String)
    fun deselectItem(position: Int)
    fun getSelectedItem(): SelectableItem?
    fun getSelectedItems(): List<SelectableItem>
    fun isSelected(id: String): Boolean?
    fun isSelected(position: Int): Boolean?
    fun selectAll()
    fun updateItems(newItems: List<SelectableItem>)
    fun setSelectedItem(id: String)
    fun setSelectedItem(position: Int)
    fun isAllSelected(): Boolean
}
