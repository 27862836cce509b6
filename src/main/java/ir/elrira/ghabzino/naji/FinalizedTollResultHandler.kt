/*
 * Shows a finalized freeway toll result. For a non-null result it logs a success event and runs
 * the detection check. It then builds a detailed result fragment from the result, the key and the
 * plate's section map, and navigates the activity to it.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import nd.CarPlateInquiry
import oe.AnalyticsLogger
import pc.FreewayTollResult
import pe.FragmentRouter
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment

class FinalizedTollResultHandler(
    private val key: String,
    private val activity: BaseActivity<*>,
    private val carPlateInquiry: CarPlateInquiry?
) : (FreewayTollResult?) -> Unit {

    override fun invoke(tollResult: FreewayTollResult?) {
        showFinalizedResult(tollResult)
    }

    private fun showFinalizedResult(tollResult: FreewayTollResult?) {
        if (tollResult == null) return
        // The sixth argument carries totalAmount. The eighth counts bill IDs across all groups:
        // groups of 2 and 3 bills give 5. That count is null when groupByBills is null.
        AnalyticsLogger.log(
            AnalyticsEvent(
                "finalized_${key}_success",
                false,
                AnalyticsNames.eventLabel(key),
                null,
                null,
                tollResult.totalAmount,
                null,
                tollResult.groupByBills?.flatMap { it.bills }?.map { it.UniqueID }?.size,
                null, null, null, null, null, null, null
            )
        )
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            throw Exception("No configuration found.")
        }

        val resultFragment = FreewayTollDetailedResultFragment()
        resultFragment.freewayTollResult = tollResult
        resultFragment.productEventName = key
        // inputValuesMap stays null when no carPlateInquiry was given.
        resultFragment.inputValuesMap = carPlateInquiry?.carPlateSectionsAsMap

        FragmentRouter.navigate(activity, resultFragment)
    }
}
