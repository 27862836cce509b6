/*
 * Captures a car toll payment history detail call as a no-argument function that forwards its
 * stored arguments to AyanApi.callSite. The outcome comes back only through the status object,
 * since invoke returns nothing.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput

class CarTollCallWrapper(
    private val api: AyanApi,
    private val status: AyanCallStatus<GetEndUserCarTollBillPaymentHistoryDetailOutput>,
    private val key: String,
    private val parameters: Any?,
    private val headers: Any?,
    private val shouldSave: Boolean,
    private val commonCallingStatus: AyanCommonCallStatus?,
    private val data: String?
) : () -> Unit {
    override fun invoke() {
        // CarTollOutputTypeToken names the same output type as the status type parameter, so both
        // describe GetEndUserCarTollBillPaymentHistoryDetailOutput.
        api.callSite(CarTollOutputTypeToken(), status, key, parameters, headers, shouldSave, commonCallingStatus, data)
    }
}
