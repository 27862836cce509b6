/*
 * Forwards a failure from a Tehran municipality direct toll detail call to an AyanApiCallback,
 * optionally passing it to the shared common calling status first.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.ayanModel.Failure
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput

class TehranMunicipalityCallFailureHandler(
    private val callback: AyanApiCallback<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>,
    private val status: AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // This runs only when the callback opts in and the status has a common status;
        // callback.failureCallback then runs in every case.
        if (callback.useCommonFailureCallback) status.ayanCommonCallingStatus?.dispatchFail(it)
        callback.failureCallback(it)
    }
}
