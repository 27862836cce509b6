/*
 * Consumes a ThirdPartyInsuranceResult. It logs a finalized success event with the event value but
 * no plate map, then shows ThirdPartyInsuranceResultFragment with the result, source and event
 * name through FragmentRouter.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import oe.AnalyticsLogger
import pc.ThirdPartyInsuranceResult
import pe.FragmentRouter

/** Reports finalized success and navigates to third-party insurance result. */
internal class ThirdPartyInsuranceResultHandler(
    private val productEventName: String,
    private val eventValue: Long,
    private val activity: BaseActivity<*>
) : (ThirdPartyInsuranceResult) -> Unit {
    override fun invoke(result: ThirdPartyInsuranceResult) {
        AnalyticsLogger.logEvent(
            AnalyticsEvent(
                "finalized_" + productEventName + "_success",
                true,
                AnalyticsNames.labelOf(productEventName),
                null, null, eventValue, null, null, null, null, null, null, null, null, null
            )
        )
        // Stops here when Frida or root is detected
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            // The exception leaves invoke, so the caller receives it after the success event was
            // already logged, and no fragment is created.
            throw Exception("No configuration found.")
        }
        // Each field is assigned on the new fragment before showFragment is called.
        val fragment = ThirdPartyInsuranceResultFragment()
        fragment.thirdPartyInsuranceResult = result
        fragment.source = "inquiry"
        fragment.productEventName = productEventName
        FragmentRouter.showFragment(activity, fragment)
    }
}
