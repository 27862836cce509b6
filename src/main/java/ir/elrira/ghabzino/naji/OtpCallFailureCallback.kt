/*
 * Sends a call error to the status listener only when the builder reports failures, and always to
 * failureCallback.
 */
package ir.elrira.ghabzino.naji

import vb.ApiRequestBuilder
import vb.CallStatus
import wb.ApiError

class OtpCallFailureCallback(
    private val builder: ApiRequestBuilder,
    private val status: CallStatus
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        if (builder.reportsFailure) {
            status.listener?.onFailure(error)
        }
        builder.failureCallback(error)
    }
}
