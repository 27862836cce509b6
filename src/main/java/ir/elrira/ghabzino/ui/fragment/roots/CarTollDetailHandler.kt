/*
 * Reacts to a car toll detail response by opening CarTollHistoryDetailsFragment with the returned
 * parameters.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.ui.fragment.history.CarTollHistoryDetailsFragment

class CarTollDetailHandler(private val fragment: HistoryFragment) : (WrappedPackage<*, GetEndUserCarTollBillPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetEndUserCarTollBillPaymentHistoryDetailOutput>) {
        // Nothing starts when the response or its parameters are null; inside apply, this is the
        // parameters object given to the fragment's output.
        it.response?.parameters?.apply {
            fragment.start(CarTollHistoryDetailsFragment().also {
                it.output = this
            })
        }
    }
}
