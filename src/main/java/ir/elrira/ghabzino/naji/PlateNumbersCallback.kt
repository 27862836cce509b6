/*
 * Reacts to a plate numbers inquiry reply. A non-null result is logged as a success analytics
 * event with the amount from the constructor, then opened in its result fragment through the
 * router. A null reply is ignored without error.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumbersResultFragment
import logging.AnalyticsLogger
import naja.PlateNumbersResult
import navigation.FragmentRouter

internal class PlateNumbersCallback(
    private val productEventName: String,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (PlateNumbersResult?) -> Unit {
    override fun invoke(result: PlateNumbersResult?) {
        result?.let {
            val eventName = AnalyticsNames.buildName(productEventName)
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "finalized_${productEventName}_success",
                    true,
                    eventName,
                    null,
                    null,
                    amount,
                    null, null, null, null, null, null, null, null,
                    null
                )
            )
            // Navigation requires the check to return something other than 1; a return of 1
            // throws.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    NajaPlateNumbersResultFragment().apply {
                        // The fragment is fully set up inside apply, with the reply, source
                        // "inquiry" and the event name, before startFragment receives it.
                        this.plateNumbersResult = it
                        this.source = "inquiry"
                        this.productEventName = this@PlateNumbersCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
