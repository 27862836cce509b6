/*
 * Reacts to a car tax inquiry reply by logging a success analytics event and then opening the tax
 * result fragment with that reply. A null reply does nothing. The event name, plate and activity
 * come from the constructor.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import plate.CarPlateInquiry
import logging.AnalyticsLogger
import navigation.FragmentRouter
import tax.CarTaxResult

internal class CarTaxResultCallback(
    private val productEventName: String,
    private val car: CarPlateInquiry?,
    private val activity: BaseActivity<*>
) : (CarTaxResult?) -> Unit {
    override fun invoke(result: CarTaxResult?) {
        result?.let {
            val eventName = AnalyticsNames.buildName(productEventName)
            // The logged amount is read from the result's own totalAmount rather than passed in. A
            // null car sends null for the plate map.
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "finalized_${productEventName}_success",
                    true,
                    eventName,
                    null,
                    null,
                    it.totalAmount,
                    null, null, null, null, null, null, null, null,
                    car?.carPlateSectionsAsMap
                )
            )
            // A return of 1 throws instead of navigating.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    CarTaxResultV2Fragment().apply { setTaxResult(it); source = "inquiry"; productEventName = this@CarTaxResultCallback.productEventName })
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
