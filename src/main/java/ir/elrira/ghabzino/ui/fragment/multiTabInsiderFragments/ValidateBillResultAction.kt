/*
 * After a successful bill validation, opens the paper bill result screen through the main activity
 * with the returned output.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import ir.elrira.ayannetworking.api.WrappedPackage
import unnamed.BillPaymentRecord as ValidateBillOutput
import ir.elrira.ghabzino.ui.fragment.result.PaperBillResultFragment

class ValidateBillResultAction(private val fragment: PaperBillFragment) :
    (WrappedPackage<*, ValidateBillOutput>) -> Unit {

    override fun invoke(it: WrappedPackage<*, ValidateBillOutput>) {
        val output = it.response?.parameters

        fragment.mainActivity().start(PaperBillResultFragment().apply {
            this.outputResult = output
            // Carries the paper bill screen's product key, which is empty when none was attached.
            this.productEventName = fragment.product

        })
    }

}
