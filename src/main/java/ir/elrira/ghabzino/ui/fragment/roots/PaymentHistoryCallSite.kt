/*
 * Packages a payment history request as a no-argument function that sends the stored arguments
 * when invoked.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus

class PaymentHistoryCallSite(
    private val api: AyanApi,
    private val status: AyanCallStatus<*>,
    private val path: String,
    private val request: Any?,
    private val extra: Any?,
    private val enableCache: Boolean,
    private val ayanCommonCallStatus: AyanCommonCallStatus?,
    private val uid: String?
) : () -> Unit {
    override fun invoke() {
        // Every invoke repeats the call, and PaymentHistoryTypeToken sets
        // GetEndUserPaymentHistoryOutput as the response type.
        api.callSite(
            PaymentHistoryTypeToken(),
            status,
            path,
            request,
            extra,
            enableCache,
            ayanCommonCallStatus,
            uid
        )
    }
}
