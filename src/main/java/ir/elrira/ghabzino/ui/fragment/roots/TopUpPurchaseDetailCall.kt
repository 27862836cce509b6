/*
 * Packages one top-up purchase-detail api.callSite request as a no-argument function, so it can be
 * stored and started later. Invoking it passes every stored argument unchanged, with a fresh
 * TopUpPurchaseDetailType naming the Output type the response is parsed into.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailOutput

class TopUpPurchaseDetailCall(
    private val api: AyanApi,
    private val status: AyanCallStatus<GetEndUserTopUpProductPurchaseHistoryDetailOutput>,
    private val endPoint: String,
    private val appModule: Any?,
    private val appVersion: Any?,
    private val useCache: Boolean,
    private val commonStatus: AyanCommonCallStatus?,
    private val tags: String,
) : () -> Unit {
    override fun invoke() {
        api.callSite(TopUpPurchaseDetailType(),
            status,
            endPoint,
            appModule,
            appVersion,
            useCache,
            commonStatus,
            tags)
    }
}
