/*
 * On a successful payment-history response, shows the spinner row and list, hides the empty state,
 * and fills the bill-type spinner with the response's types headed by an added "All" entry. It
 * then attaches a BillTypeSelectListener that reloads history when a type is picked.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import helper.setItems
import helper.setOnItemSelected
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.databinding.FragmentHistoryBinding
import ir.elrira.ghabzino.model.api.BillsType
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show

internal class PaymentHistorySuccessCallback(
    private val fragment: HistoryFragment,
    private val binding: FragmentHistoryBinding,
) : (WrappedPackage<*, GetEndUserPaymentHistoryOutput>) -> Unit {
    override fun invoke(result: WrappedPackage<*, GetEndUserPaymentHistoryOutput>) {
        // A null response or null parameters does nothing, so the views keep their current
        // visibility.
        if (result.response?.parameters != null) {
            result.response?.parameters?.let {
                // Prepend the "All" option to the bill types
                it.billsType.add(0, BillsType("All", "همه"))
                val billesList = it.billsType
                fragment.delayedTransition()
                // Spinner labels are taken from billTypeShowName, in the same order as billsType.
                val sppList = billesList.map { it.billTypeShowName }
                sppList.apply {
                    binding.historyRv.apply {
                        binding.spinnerLl.show()
                        binding.historyRv.show()
                        binding.noHistoryTv.hide()
                        binding.noHistoryIv.hide()
                        binding.billTypeSpn.apply {
                            this.setItems(sppList)
                            // The listener receives the same list that already holds the "All"
                            // entry, which keeps its position lookups aligned with the labels.
                            this.setOnItemSelected(true, BillTypeSelectListener(fragment, it.billsType, binding))
                        }
                    }
                }
            }
        }
    }
}
