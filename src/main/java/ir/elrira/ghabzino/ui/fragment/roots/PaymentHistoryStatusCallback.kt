/*
 * Registers the success and failure handlers for a payment-history call on its status; both share
 * the fragment and binding, and the failure handler also gets the status so it can reach the
 * common handler.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentHistoryBinding
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput

internal class PaymentHistoryStatusCallback(
    private val fragment: HistoryFragment,
    private val binding: FragmentHistoryBinding,
) : (AyanCallStatus<GetEndUserPaymentHistoryOutput>) -> Unit {
    override fun invoke(status: AyanCallStatus<GetEndUserPaymentHistoryOutput>) {
        status.success(PaymentHistorySuccessCallback(fragment, binding))
        status.failure(PaymentHistoryFailureCallback(fragment, binding, status))
    }
}
