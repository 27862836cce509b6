/*
 * Forwards a successful rating-status response: the whole wrapped package goes to the common
 * handler when requested, then only its parameters go to the callback's successCallback.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingSuccessCallback(
    private val callback: AyanApiCallback<GetEndUserRatingStatus.Output>,
    private val status: AyanCallStatus<GetEndUserRatingStatus.Output>
) : (WrappedPackage<*, GetEndUserRatingStatus.Output>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetEndUserRatingStatus.Output>) {
        if (callback.useCommonSuccessCallback) {
            status.ayanCommonCallingStatus?.dispatchSuccess(it)
        }
        // When the response or its parameters are missing this passes null, and successCallback
        // still runs.
        callback.successCallback(it.response?.parameters)
    }
}
