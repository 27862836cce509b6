package ir.elrira.ghabzino.naji

import vb.ApiCallContext
import vb.ApiRequestBuilder
import wb.ApiError

/** Forwards API errors to caller handler and observation callback. */
class RequestErrorHandler(
    private val builder: ApiRequestBuilder,
    private val context: ApiCallContext
) : (ApiError) -> Unit {
    override fun invoke(result: ApiError) {
        // The observer is told only when error observation is on and an observer exists.
        if (builder.isErrorObserved()) {
            context.observer()?.onError(result)
        }
        // The caller's error handler runs in every case, observed or not.
        builder.onError()(result)
    }
}
