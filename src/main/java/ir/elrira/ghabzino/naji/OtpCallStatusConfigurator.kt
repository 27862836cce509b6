/*
 * Attaches success, failure and completion callbacks to a call status, each bound to the same
 * builder and status.
 */
package ir.elrira.ghabzino.naji

import vb.ApiRequestBuilder
import vb.CallStatus

class OtpCallStatusConfigurator(
    private val builder: ApiRequestBuilder
) : (CallStatus) -> Unit {

    override fun invoke(status: CallStatus) {
        status.onSuccess(OtpCallSuccessCallback(builder, status))
        status.onFailure(OtpCallFailureCallback(builder, status))
        status.onComplete(OtpCallCompleteCallback(builder, status))
    }
}
