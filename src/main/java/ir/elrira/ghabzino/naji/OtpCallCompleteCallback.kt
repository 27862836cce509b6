/*
 * Forwards a completion result to the status listener only when the builder reports completion,
 * and always to the builder's completeCallback.
 */
package ir.elrira.ghabzino.naji

import vb.ApiRequestBuilder
import vb.CallStatus
import vb.CompleteResult

class OtpCallCompleteCallback(
    private val builder: ApiRequestBuilder,
    private val status: CallStatus
) : (CompleteResult) -> Unit {

    override fun invoke(result: CompleteResult) {
        if (builder.reportsComplete) {
            status.listener?.onComplete(result)
        }
        builder.completeCallback(result)
    }
}
