/*
 * Failure callback for a retried call: it informs the context's observer when the builder observes
 * failures, then always calls the builder's failure handler.
 */
package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiFailure
import vb.ApiRequestBuilder

/** Forwards failure callbacks to caller callback and observer path. */
class RetryFailureHandler(
    private val builder: ApiRequestBuilder,
    private val context: ApiCallContext
) : (ApiFailure) -> Unit {
    override fun invoke(result: ApiFailure) {
        if (builder.isFailureObserved()) {
            context.observer()?.onFailure(result)
        }
        builder.onFailure()(result)
    }
}
