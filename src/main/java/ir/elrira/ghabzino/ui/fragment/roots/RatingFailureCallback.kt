/*
 * Forwards a rating-status failure to the common handler when useCommonFailureCallback is set and
 * a common status exists. The failure then always goes to the callback's own failureCallback, so
 * both can react.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.ayanModel.Failure
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingFailureCallback(
    private val callback: AyanApiCallback<GetEndUserRatingStatus.Output>,
    private val status: AyanCallStatus<GetEndUserRatingStatus.Output>
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        if (callback.useCommonFailureCallback) {
            status.ayanCommonCallingStatus?.dispatchFail(it)
        }
        callback.failureCallback(it)
    }
}
