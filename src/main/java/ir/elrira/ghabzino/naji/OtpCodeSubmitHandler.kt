/*
 * Takes the OTP code the user entered and sends it as an OtpRequest, together with the earlier
 * result's OTP reference number and the checked plate inquiry, then acts on the verified response.
 * If that response says OTP is no longer required, it logs a finalized success event and routes to
 * the vehicle authenticity result fragment. In every other case, including a null response or
 * missing detail, it starts the inquiry again from the beginning.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultFragment
import nd.CarPlateInquiry
import oe.AnalyticsLogger
import oe.ValueCheck
import pc.OtpRequest
import pc.VehicleAuthenticityResult
import pe.FragmentRouter

/**
 * Handles user OTP submission. If the response no longer requires OTP, navigates
 * straight to the authenticity result; otherwise restarts the inquiry.
 */
internal class OtpCodeSubmitHandler(
    private val activity: BaseActivity<*>,
    private val result: VehicleAuthenticityResult,
    private val carPlateInquiry: CarPlateInquiry,
    private val productEventName: String,
    private val callback: (Any?) -> Unit,
    private val eventValue: Long
) : (String) -> Unit {
    override fun invoke(code: String) {
        // result.detail must be non-null here, or the !! throws NullPointerException before any
        // request is sent.
        val otpRequest = OtpRequest(
            code,
            result.detail!!.otpReferenceNumber,
            ValueCheck.checkValue(carPlateInquiry)
        )
        activity.callVehicleAuthenticity(otpRequest, productEventName, callback) { verified ->
            if (verified != null && verified.detail?.otpRequired == false) {
                AnalyticsLogger.logEvent(
                    AnalyticsEvent(
                        "finalized_" + productEventName + "_success",
                        true,
                        AnalyticsNames.labelOf(productEventName),
                        null, null, null, null, null, null, null, null, null, null, null, null
                    )
                )
                // Stops here when Frida or root is detected
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                    // The success event has already been logged at this point, so a detector
                    // result of 1 records success but throws before any result screen is built.
                    throw Exception("No configuration found.")
                }
                val fragment = VehicleAuthenticityResultFragment()
                // The fragment's fields are set before showFragment, so it opens with the verified
                // response, the inquiry source and the event name.
                fragment.resultVehicleAuthenticity = verified
                fragment.source = "inquiry"
                fragment.productEventName = productEventName
                FragmentRouter.showFragment(activity, fragment)
            } else {
                activity.inquireVehicleAuthenticity(carPlateInquiry, callback, productEventName, eventValue)
            }
        }
    }
}
