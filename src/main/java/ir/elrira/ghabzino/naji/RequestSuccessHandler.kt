package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiRequestBuilder
import vb.ApiSuccess

/** Forwards successful request body to the caller and observes when requested. */
class RequestSuccessHandler(
    private val builder: ApiRequestBuilder,
    private val context: ApiCallContext
) : (ApiSuccess) -> Unit {
    override fun invoke(result: ApiSuccess) {
        // The observer hears first, and only when success observation is on and an observer
        // exists.
        if (builder.isSuccessObserved()) {
            context.observer()?.onSuccess(result)
        }
        // The caller gets only the body parameters, or null when there is no body.
        builder.onSuccess()(result.body()?.parameters)
    }
}
