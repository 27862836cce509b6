/*
 * Shows plate number history. It logs a finalized success event with the duration and runs the
 * detection check. It then creates a history result fragment holding the output, with source set
 * to "inquiry", and navigates the activity to it.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import oe.AnalyticsLogger
import pc.PlateHistoryOutput
import pe.FragmentRouter
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberHistoryResultFragment

class PlateHistoryResultHandler(
    private val key: String,
    private val duration: Long,
    private val activity: BaseActivity<*>
) : (PlateHistoryOutput?) -> Unit {

    override fun invoke(result: PlateHistoryOutput?) {
        showPlateHistoryResult(result)
    }

    private fun showPlateHistoryResult(result: PlateHistoryOutput?) {
        // Unlike the toll and config handlers, this one does not filter out a null result. A null
        // output is logged and handed to the fragment unchanged.
        AnalyticsLogger.log(
            AnalyticsEvent(
                "finalized_${key}_success",
                true,
                AnalyticsNames.eventLabel(key),
                null,
                null,
                duration,
                null, null, null, null, null, null, null, null, null
            )
        )
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            throw Exception("No configuration found.")
        }

        val resultFragment = NajaPlateNumberHistoryResultFragment()
        resultFragment.output = result
        resultFragment.source = "inquiry"

        FragmentRouter.navigate(activity, resultFragment)
    }
}
