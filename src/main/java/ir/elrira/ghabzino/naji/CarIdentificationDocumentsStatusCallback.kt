/*
 * Reacts to the reply of a car identification documents inquiry. A non-null result is first
 * recorded as a success analytics event, and then the router opens a result fragment on the given
 * activity. The class is itself a function value, so whatever holds it calls invoke with the
 * reply. The event name, plate, amount and activity are all fixed when the callback is built.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaCarIdentificationDocumentsStatusResultFragment
import plate.CarPlateInquiry
import logging.AnalyticsLogger
import naja.CarIdentificationDocumentsStatusResult
import navigation.FragmentRouter

internal class CarIdentificationDocumentsStatusCallback(
    private val productEventName: String,
    private val car: CarPlateInquiry?,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (CarIdentificationDocumentsStatusResult?) -> Unit {
    override fun invoke(result: CarIdentificationDocumentsStatusResult?) {
        // A null result skips both logging and navigation, and no error is raised.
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
                    car?.carPlateSectionsAsMap
                )
            )
            // Any return value other than 1 opens the fragment. A return of 1 throws, but only
            // after the success event has already been logged.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    NajaCarIdentificationDocumentsStatusResultFragment().apply {
                        setCarIdentificationDocumentsStatusResult(it)
                        this.source = "inquiry"
                        this.productEventName = this@CarIdentificationDocumentsStatusCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
