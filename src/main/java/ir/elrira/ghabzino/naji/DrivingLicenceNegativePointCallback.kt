/*
 * Reacts to a driving licence negative point inquiry reply. A non-null result is logged as a
 * success analytics event carrying the constructor's amount, then the router opens it in its
 * result fragment. A null reply is ignored. No car is involved, so this callback takes only the
 * event name, amount and activity.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import logging.AnalyticsLogger
import naja.DrivingLicenceNegativePointResult
import navigation.FragmentRouter

internal class DrivingLicenceNegativePointCallback(
    private val productEventName: String,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (DrivingLicenceNegativePointResult?) -> Unit {
    override fun invoke(result: DrivingLicenceNegativePointResult?) {
        result?.let {
            val eventName = AnalyticsNames.buildName(productEventName)
            // The final argument, which the car-based callbacks fill with the plate map, is null
            // here.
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
            // Only a return other than 1 navigates; a return of 1 throws after the event is
            // logged.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    NajaDrivingLicenceNegativePointResultFragment().apply {
                        setDrivingLicenceNegativePointResult(it)
                        this.source = "inquiry"
                        this.productEventName = this@DrivingLicenceNegativePointCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
