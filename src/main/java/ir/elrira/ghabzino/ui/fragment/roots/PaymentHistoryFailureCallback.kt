/*
 * Handles a failed payment-history request. One specific failure code is taken to mean there is no
 * history, and the screen switches to its empty state. Any other failure goes to the shared common
 * status handler, if one is set.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.ayanModel.Failure
import ir.elrira.ghabzino.databinding.FragmentHistoryBinding
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show

internal class PaymentHistoryFailureCallback(
    private val fragment: HistoryFragment,
    private val binding: FragmentHistoryBinding,
    private val status: AyanCallStatus<GetEndUserPaymentHistoryOutput>,
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        when (it.failureCode) {
            "GE3M10" -> {
                // Show the empty-history state
                fragment.delayedTransition()
                binding.spinnerLl.hide()
                binding.historyRv.hide()
                binding.noHistoryTv.show()
                binding.noHistoryIv.show()
            }
            else -> status.ayanCommonCallingStatus?.dispatchFail(it)
        }
    }
}
