/*
 * Reacts to a MotorTaxResult reply. A non-null result is logged as a success analytics event and
 * then opened in the tax result fragment through the router; null does nothing.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import plate.CarPlateInquiry
import logging.AnalyticsLogger
import navigation.FragmentRouter
import tax.MotorTaxResult

internal class MotorTaxResultCallback(
    private val productEventName: String,
    private val car: CarPlateInquiry?,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (MotorTaxResult?) -> Unit {
    override fun invoke(result: MotorTaxResult?) {
        result?.let {
            val eventName = AnalyticsNames.buildName(productEventName)
            // The logged amount comes from the constructor, not from the result. A null car sends
            // null for the plate map.
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "finalized_${productEventName}_success",
                    true,
                    eventName,
                    null,
                    null,
                    amount,
                    null, null, null, null, null, null, null, null,
                    car?.carPlateSectionsAsMap
                )
            )
            // Only a return other than 1 opens the fragment; a return of 1 throws.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    MotorTaxResultV2Fragment().apply {
                        // The fragment receives the reply through setTaxResult inside apply,
                        // before the router is handed the fragment.
                        setTaxResult(it)
                        this.source = "inquiry"
                        this.productEventName = this@MotorTaxResultCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
