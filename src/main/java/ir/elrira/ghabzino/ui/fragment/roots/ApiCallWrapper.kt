/*
 * Holds the arguments of one car toll payment history detail request so it can be stored and run
 * later as a no-argument function. Running it only calls AyanApi.callSite and returns nothing, so
 * any outcome arrives through status.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput

class ApiCallWrapper(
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
        // Every invocation creates a new CarTollDetailCallSiteTypeToken and calls callSite again,
        // so running the wrapper twice issues two calls.
        api.callSite(CarTollDetailCallSiteTypeToken(), status, key, parameters, headers, shouldSave, commonCallingStatus, data)
    }
}
