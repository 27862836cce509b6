/*
 * Success callback: an observer, if failures are observed, gets the whole ApiSuccess, while the
 * builder's handler gets only the body's parameters, or null when there is no body.
 */
package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiRequestBuilder
import vb.ApiSuccess

/** Forwards success and observation callbacks. */
class RetrySuccessHandler(
    private val builder: ApiRequestBuilder,
    private val context: ApiCallContext
) : (ApiSuccess) -> Unit {
    override fun invoke(result: ApiSuccess) {
        if (builder.isSuccessObserved()) {
            context.observer()?.onSuccess(result)
        }
        builder.onSuccess()(result.body()?.parameters)
    }
}
