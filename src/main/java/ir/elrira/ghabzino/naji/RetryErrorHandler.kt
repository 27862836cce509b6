/*
 * Error callback for a retried call: it notifies the context's observer first when the builder
 * observes errors, then always invokes the builder's error handler.
 */
package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiRequestBuilder
import wb.ApiError

/** Forwards errors to caller callbacks and observer callbacks. */
class RetryErrorHandler(
    private val builder: ApiRequestBuilder,
    private val context: ApiCallContext
) : (ApiError) -> Unit {
    override fun invoke(result: ApiError) {
        if (builder.isErrorObserved()) {
            context.observer()?.onError(result)
        }
        builder.onError()(result)
    }
}
