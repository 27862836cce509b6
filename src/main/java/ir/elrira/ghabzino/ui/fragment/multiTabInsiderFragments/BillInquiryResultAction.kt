/*
 * Runs after a successful toll bill inquiry: it marks each bill that is valid for payment as
 * selected, then opens the result fragment with that output.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryOutput
import ir.elrira.ghabzino.ui.fragment.result.NewMunicipalityResultFragment

class BillInquiryResultAction(private val fragment: TehranMunicipalityTollInquiryFragment) :
    (WrappedPackage<*, TehranMunicipalityDirectTollBillInquiryOutput>) -> Unit {

    override fun invoke(it: WrappedPackage<*, TehranMunicipalityDirectTollBillInquiryOutput>) {
        // A null response or null parameters leave output null, and the result fragment still
        // opens with it.
        val output = it.response?.parameters?.apply {
            bills?.forEach { bill -> if (bill.getFinalValidForPayment()) bill.isSelected = true }

        }
        fragment.start(NewMunicipalityResultFragment().apply {
            this.output = output
        })
    }

}
