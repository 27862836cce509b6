/*
 * Forwards a success result to the status listener only when the builder reports success, then
 * passes only the payload's parameters, possibly null, to successCallback.
 */
package ir.elrira.ghabzino.naji

import vb.ApiRequestBuilder
import vb.CallStatus
import vb.SuccessResult

class OtpCallSuccessCallback(
    private val builder: ApiRequestBuilder,
    private val status: CallStatus
) : (SuccessResult) -> Unit {

    override fun invoke(result: SuccessResult) {
        if (builder.reportsSuccess) {
            status.listener?.onSuccess(result)
        }
        builder.successCallback(result.payload?.parameters)
    }
}
