/*
 * Stores the arguments of one freeway toll payment history detail request and replays them into
 * AyanApi.callSite when invoked with no arguments. Nothing is returned, so results reach callers
 * only through status.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailOutput

class FreeWayTollCallWrapper(
    private val api: AyanApi,
    private val status: AyanCallStatus<GetEndUserFreewayTollBillPaymentHistoryDetailOutput>,
    private val key: String,
    private val parameters: Any?,
    private val headers: Any?,
    private val shouldSave: Boolean,
    private val commonCallingStatus: AyanCommonCallStatus?,
    private val data: String?
) : () -> Unit {
    override fun invoke() {
        // FreeWayTollOutputTypeToken matches the status type parameter; every invocation builds a
        // new token and calls callSite again.
        api.callSite(FreeWayTollOutputTypeToken(), status, key, parameters, headers, shouldSave, commonCallingStatus, data)
    }
}
