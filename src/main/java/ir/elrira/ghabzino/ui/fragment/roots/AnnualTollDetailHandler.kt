/*
 * Reacts to an annual toll detail response by opening AnnualTollHistoryFragment with the returned
 * parameters.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.ui.fragment.history.AnnualTollHistoryFragment

class AnnualTollDetailHandler(private val fragment: HistoryFragment) : (WrappedPackage<*, GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>) {
        // Nothing starts when the response or its parameters are null; inside apply, this is the
        // parameters object handed to the new fragment's output.
        it.response?.parameters?.apply {
            fragment.start(AnnualTollHistoryFragment().also {
                it.output = this
            })
        }
    }
}
