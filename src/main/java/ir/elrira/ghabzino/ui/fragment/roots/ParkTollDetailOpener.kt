/*
 * Turns a successful car toll detail response into a ParkTollHistoryDetailsFragment carrying the
 * returned output, then navigates to it from the given HistoryFragment.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.ui.fragment.history.ParkTollHistoryDetailsFragment
import ir.elrira.ghabzino.ui.base.navigate as startFragment

class ParkTollDetailOpener(private val fragment: HistoryFragment) : (WrappedPackage<*, GetEndUserCarTollBillPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(response: WrappedPackage<*, GetEndUserCarTollBillPaymentHistoryDetailOutput>) {
        // If the response or its parameters are null, the handler does nothing and no screen
        // opens.
        response.response?.parameters?.let { parameters ->
            ParkTollHistoryDetailsFragment().apply { this.output = parameters }.let {
                fragment.startFragment(it)
            }
        }
    }
}
