/*
 * Forwards each calling-state change of a Tehran municipality direct toll detail call to an
 * AyanApiCallback. It can first pass the change to the shared common calling status.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.CallingState
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput

class TehranMunicipalityChangeStatusHandler(
    private val callback: AyanApiCallback<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>,
    private val status: AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>
) : (CallingState) -> Unit {
    override fun invoke(it: CallingState) {
        // The state goes to the common status only when the callback opts in and one exists, then
        // always to the callback.
        if (callback.useCommonChangeStatusCallback) status.ayanCommonCallingStatus?.dispatchChangeStatus(it)
        callback.changeStatusCallback(it)
    }
}
