/*
 * Passes a successful Tehran municipality direct toll detail response to an AyanApiCallback, after
 * optionally sending the whole wrapped package to the status's common calling status.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput

class TehranMunicipalityCallSuccessHandler(
    private val callback: AyanApiCallback<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>,
    private val status: AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>
) : (WrappedPackage<*, GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>) {
        // The common status is called first, and only when the callback opts in and the status has
        // one.
        if (callback.useCommonSuccessCallback) status.ayanCommonCallingStatus?.dispatchSuccess(it)
        // The callback gets only the parsed parameters, which are null when the response or its
        // parameters are missing, not the wrapped package.
        callback.successCallback(it.response?.parameters)
    }
}
