package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.databinding.ComponentSingleSelectionItemBinding
import ir.elrira.ghabzino.ui.adapter.ImageViewsSingleSelectAdapter
import ir.elrira.ghabzino.ui.adapter.RadioGroupItemsAdapter
import ir.elrira.ghabzino.ui.adapter.SingleSelectionItemAdapter

// The single-selection component (component_single_selection_item): a title over a list of radio
// rows or of icon buttons, one of them selected.

/** The list's adapter: radio rows for kind 1, icon buttons for kind 0. */
fun RadioGroupBinder(
    items: List<SingleSelectionItem>,
    onItemClick: (SingleSelectionItem?, Int, Int) -> Unit,
    kind: Int
): SingleSelectionItemAdapter<*> =
    if (kind == 1) RadioGroupItemsAdapter(items) { item, id, position -> onItemClick(item as SingleSelectionItem?, id, position) }
    else ImageViewsSingleSelectAdapter(items, onItemClick)

/** Radio rows are listed one under another, icon buttons side by side. */
fun ComponentSingleSelectionItemBinding.setupSelectionView(title: String?, adapter: SingleSelectionItemAdapter<*>) {
    singleSelectTitleTv.text = title
    singleSelectItemsRv.layoutManager = LinearLayoutManager(
        root.context,
        if (adapter is ImageViewsSingleSelectAdapter) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
        false
    )
    singleSelectItemsRv.adapter = adapter
}

/** The selected item's inquiry type; null when none is selected or the list is not set up. */
fun ComponentSingleSelectionItemBinding.getSelectedKey(): String? =
    (singleSelectItemsRv.adapter as? SingleSelectionItemAdapter<*>)?.getSelectedInquiryType()

/** Selects the item of the given inquiry type, as the operator of a typed number. */
fun selectOperator(selectionView: ComponentSingleSelectionItemBinding, inquiryType: String) {
    (selectionView.singleSelectItemsRv.adapter as? SingleSelectionItemAdapter<*>)?.setSelectedInquiryType(inquiryType)
}
