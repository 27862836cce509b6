/*
 * Connects a caller's AyanApiCallback to a rating-status call by registering success, failure and
 * state-change adapters on the status; each adapter also holds the status so it can reach the
 * common handler.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingStatusCallbacks(
    private val callback: AyanApiCallback<GetEndUserRatingStatus.Output>
) : (AyanCallStatus<GetEndUserRatingStatus.Output>) -> Unit {
    override fun invoke(status: AyanCallStatus<GetEndUserRatingStatus.Output>) {
        status.success(RatingSuccessCallback(callback, status))
        status.failure(RatingFailureCallback(callback, status))
        status.changeStatus(RatingChangeStatusCallback(callback, status))
    }
}
