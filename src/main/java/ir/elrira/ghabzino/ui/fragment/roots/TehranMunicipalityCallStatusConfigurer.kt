/*
 * Connects one AyanCallStatus for a Tehran municipality direct toll detail call to an
 * AyanApiCallback. It registers separate success, failure and state-change handlers that share the
 * same callback and status. Each handler can also pass its event to the status's common calling
 * status.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput

class TehranMunicipalityCallStatusConfigurer(private val callback: AyanApiCallback<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>) : (AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>) -> Unit {
    // Routes the call status events to the given callback
    override fun invoke(status: AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>) {
        // The handlers keep status itself and read ayanCommonCallingStatus when an event fires, so
        // a common status set after this registration is still used.
        status.success(TehranMunicipalityCallSuccessHandler(callback, status))
        status.failure(TehranMunicipalityCallFailureHandler(callback, status))
        status.changeStatus(TehranMunicipalityChangeStatusHandler(callback, status))
    }
}
