/*
 * Reacts to a driving licence status inquiry reply by logging a success analytics event with the
 * amount supplied at construction, then opening the status result fragment. A null reply leaves
 * out both steps. Construction fixes the event name, amount and host activity.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import logging.AnalyticsLogger
import naja.DrivingLicenceStatusResult
import navigation.FragmentRouter

internal class DrivingLicenceStatusCallback(
    private val productEventName: String,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (DrivingLicenceStatusResult?) -> Unit {
    override fun invoke(result: DrivingLicenceStatusResult?) {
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
            // A return of 1 throws with a generic message, so no fragment opens, though the
            // success event has already been sent.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    NajaDrivingLicenceStatusResultFragment().apply {
                        setDrivingLicenceStatusResult(it)
                        // Every fragment opened here is tagged with source "inquiry" and with the
                        // same productEventName used in the event.
                        this.source = "inquiry"
                        this.productEventName = this@DrivingLicenceStatusCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
