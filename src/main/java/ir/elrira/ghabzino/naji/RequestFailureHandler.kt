/*
 * Failure callback for an API request: it passes the failure to the context's observer when the
 * builder observes failures, then always to the builder's own failure handler.
 */
package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiFailure
import vb.ApiRequestBuilder

/** Forwards failure callback to both local and observer paths. */
class RequestFailureHandler(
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
