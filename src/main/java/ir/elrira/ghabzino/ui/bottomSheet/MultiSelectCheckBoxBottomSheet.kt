/*
 * Lists menu items as check boxes, and each toggle is copied onto the matching item of itemList by
 * name. Each toggle is also recorded in changedItems. Apply and clear set isApplyButtonClicked and
 * hand itemList, changed in place, to applySelectionButtonOnClick. When the sheet detaches while
 * that flag is false, revertChanges undoes the recorded toggles, and the close icon and back both
 * clear the flag.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CheckBoxAdapter
import unnamed.ColorResources
import unnamed.MenuItem2 as MenuItem
import unnamed.MultiSelectBinder
import unnamed.MultiSelectBinding
import unnamed.resolveColor
import ir.elrira.whygoogle.helper.setupRecyclerView as setup
import unnamed.setupFilledButton
import unnamed.styleOutlinedButton

abstract class MultiSelectCheckBoxBottomSheet(
    context: BaseActivity<*>,
    private val itemList: List<MenuItem>,
) : BaseBottomSheet<MultiSelectBinding>(context) {

    private var isApplyButtonClicked = false
    /**
     * Holds one entry per toggle, including repeats for the same item.
     */
    private val changedItems = arrayListOf<MenuItem>()

    abstract val clearSelectionButtonText: String
    abstract val applySelectionButtonText: String
    abstract val applySelectionButtonOnClick: (List<MenuItem>) -> Unit

    override val binder get() = MultiSelectBinder

    /**
     * Deselects every item in itemList and in the adapter, then applies the result just as the
     * apply button does, so detaching does not undo it. Its argument is not used.
     */
    open val clearSelectionButtonOnClick: ((List<MenuItem>) -> Unit) = {
        itemList.forEach { menuItem -> menuItem.selected = false }

        val adapter = binding.recyclerView.adapter
        val checkBoxAdapter = adapter as? CheckBoxAdapter
        checkBoxAdapter?.items?.forEach { menuItem -> menuItem.selected = false }
        checkBoxAdapter?.updateItems(checkBoxAdapter.items)
        checkBoxAdapter?.notifyChanged()

        isApplyButtonClicked = true
        applySelectionButtonOnClick(itemList)
    }

    override fun onCloseIvClicked() {
        isApplyButtonClicked = false
        super.onCloseIvClicked()
    }

    override fun onCreate() {
        super.onCreate()
        val b = binding

        val recyclerView = b.recyclerView
        recyclerView.setup()
        val adapter = CheckBoxAdapter(itemList) { menuItem: MenuItem? ->
            if (menuItem != null) {
                changedItems.add(menuItem)
                // Items are matched by name, and the first item with that name takes the new
                // state.
                val selectedItem = itemList.firstOrNull { it.name == menuItem.name }
                selectedItem?.selected = menuItem.selected
            }
        }
        recyclerView.adapter = adapter
        b.applyButton.setupFilledButton(applySelectionButtonText) {
            isApplyButtonClicked = true
            applySelectionButtonOnClick(itemList)
        }

        b.clearButton.styleOutlinedButton(
            clearSelectionButtonText,
            b.root.context.resolveColor(ColorResources.color_primary)
        ) {
            clearSelectionButtonOnClick(itemList)
        }
    }

    override val onBackPressed: (() -> Unit)
        get() = {
            isApplyButtonClicked = false
        }

    override var onDetached: (() -> Unit)? = {
        if (!isApplyButtonClicked) revertChanges()
    }

    /**
     * Each item takes the opposite of every recorded entry with its name, in order, so the last
     * matching entry decides. For example, if that entry holds selected = true, the item ends
     * unselected.
     */
    private fun revertChanges() {
        if (changedItems.isNotEmpty()) {
            itemList.forEach { menuItem ->
                changedItems.forEach { changedMenuItem ->
                    if (menuItem.name == changedMenuItem.name){
                        menuItem.selected = !changedMenuItem.selected
                    }
                }
            }
        }
    }

}
