/*
 * Wraps a credential success callback so that next always receives the response first. Only when
 * the request included an OTP code and the response detail says OtpRequired is false does it then
 * log an "otp_<action>_success" event and run the isFridaOrRootDetected() check.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.sourceNameOf
import ir.elrira.ghabzino.helper.AnalyticsHelper
import oe.isPresent
import oe.logAnalytics
import pc.CredentialResponse
import pc.OtpRequest

class SuccessAnalyticsHandler(
    private val next: (CredentialResponse?) -> Unit,
    private val request: OtpRequest,
    private val action: String
) : (CredentialResponse?) -> Unit {
    override fun invoke(response: CredentialResponse?) {
        next.invoke(response)
        if (request.OtpCode.isPresent()) {
            // The comparison against false is explicit, so a null response, a null Detail or a
            // null OtpRequired all skip the event.
            if (response?.Detail?.OtpRequired == false) {
                logAnalytics(
                    AnalyticsEvent(
                        "otp_${action}_success", false, sourceNameOf(action),
                        null, null, null, null, null, null, null, null, null, null, null, null
                    )
                )
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                    throw Exception("No configuration found.")
                }
            }
        }
    }
}
