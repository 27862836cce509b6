/*
 * Reacts when a bill type is picked by position: it leaves edit mode, stores the chosen type on
 * the fragment, empties the shown history, then asks for page 1 again for that type with the
 * current search text.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ghabzino.databinding.FragmentHistoryBinding
import ir.elrira.ghabzino.model.api.BillsType
import ir.elrira.ghabzino.ui.adapter.NewHistoryAdapter

internal class BillTypeSelectListener(
    private val fragment: HistoryFragment,
    private val billsTypes: MutableList<BillsType>,
    private val binding: FragmentHistoryBinding,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Edit mode is switched off only when the list's adapter is a NewHistoryAdapter; any other
        // adapter is left as is.
        fragment.binding.historyRv.adapter.let {
            if (it is NewHistoryAdapter) {
                it.changeEditMode(false)
            }
        }
        fragment.selectedBillType = billsTypes[it].billType
        // The shared list is cleared before replaceWith, so the list shows empty until the new
        // request fills it.
        fragment.historyList.clear()
        binding.historyRv.adapter?.let {
            (it as NewHistoryAdapter).replaceWith(fragment.historyList)
        }
        // Position 0 maps to the "All" entry that PaymentHistorySuccessCallback puts first in this
        // same list.
        fragment.getPaymentHistoryDetails(fragment.selectedBillType, 1, binding.searchInput.text.toString())
    }
}
