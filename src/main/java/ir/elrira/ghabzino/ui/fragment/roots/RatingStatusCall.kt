/*
 * Packages one rating-status api.callSite request as a no-argument function. Invoking it sends the
 * stored endpoint, module, version, cache flag, common status and tags unchanged, with a fresh
 * RatingStatusTypeAlt as the expected Output type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingStatusCall(
    private val api: AyanApi,
    private val status: AyanCallStatus<GetEndUserRatingStatus.Output>,
    private val endPoint: String,
    private val appModule: Any?,
    private val appVersion: Any?,
    private val useCache: Boolean,
    private val commonStatus: AyanCommonCallStatus?,
    private val tags: String,
) : () -> Unit {
    override fun invoke() {
        api.callSite(RatingStatusTypeAlt(),
            status,
            endPoint,
            appModule,
            appVersion,
            useCache,
            commonStatus,
            tags)
    }
}
