/*
 * Handles a successful freeway toll detail response by building a
 * FreewayTollHistoryDetailsFragment that holds the returned output and navigating to it from the
 * given HistoryFragment.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.ui.fragment.history.FreewayTollHistoryDetailsFragment as FreeWayTollHistoryDetailsFragment
import ir.elrira.ghabzino.ui.base.navigate as startFragment

class FreeWayTollDetailOpener(private val fragment: HistoryFragment) : (WrappedPackage<*, GetEndUserFreewayTollBillPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(response: WrappedPackage<*, GetEndUserFreewayTollBillPaymentHistoryDetailOutput>) {
        // If the response or its parameters are null, nothing happens: no screen opens and no
        // error is reported.
        response.response?.parameters?.let { parameters ->
            FreeWayTollHistoryDetailsFragment().apply { this.output = parameters }.let {
                fragment.startFragment(it)
            }
        }
    }
}
