/*
 * Consumes a technical inspection InquiryOutput. It logs a finalized success event that carries
 * the event value and the plate sections as a map, then opens TechnicalInspectionResultFragment
 * through FragmentRouter. The output, the source and the event name are assigned to the fragment
 * before it is shown.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import nd.CarPlateInquiry
import oe.AnalyticsLogger
import pc.InquiryOutput
import pe.FragmentRouter

/** Reports finalized success and navigates to technical inspection result. */
internal class TechnicalInspectionResultHandler(
    private val productEventName: String,
    private val carPlateInquiry: CarPlateInquiry,
    private val eventValue: Long,
    private val activity: BaseActivity<*>
) : (InquiryOutput) -> Unit {
    override fun invoke(output: InquiryOutput) {
        // The event name comes from productEventName; for example, "x" gives
        // "finalized_x_success".
        AnalyticsLogger.logEvent(
            AnalyticsEvent(
                "finalized_" + productEventName + "_success",
                true,
                AnalyticsNames.labelOf(productEventName),
                null, null, eventValue, null, null, null, null, null, null, null, null,
                carPlateInquiry.carPlateSectionsAsMap
            )
        )
        // Stops here when Frida or root is detected
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            // Logging happens before this check, so a detector result of 1 still records success
            // but throws out of invoke before navigation.
            throw Exception("No configuration found.")
        }
        val fragment = TechnicalInspectionResultFragment()
        fragment.output = output
        fragment.source = "inquiry"
        fragment.productEventName = productEventName
        FragmentRouter.showFragment(activity, fragment)
    }
}
