/*
 * Forwards each calling-state change of a rating-status request. It goes first to the common
 * status handler, when the callback asks for that and one exists. It then always goes to the
 * callback's own changeStatusCallback.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.CallingState
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingChangeStatusCallback(
    private val callback: AyanApiCallback<GetEndUserRatingStatus.Output>,
    private val status: AyanCallStatus<GetEndUserRatingStatus.Output>
) : (CallingState) -> Unit {
    override fun invoke(it: CallingState) {
        if (callback.useCommonChangeStatusCallback) {
            status.ayanCommonCallingStatus?.dispatchChangeStatus(it)
        }
        callback.changeStatusCallback(it)
    }
}
