/*
 * Wraps a failure callback so that the wrapped next handler always runs first. Only when the
 * request carried an OTP code does it then log an "otp_<action>_fail" event, followed by the
 * isFridaOrRootDetected() check, which throws on 1.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.sourceNameOf
import ir.elrira.ghabzino.helper.AnalyticsHelper
import oe.isPresent
import oe.logAnalytics
import pc.OtpRequest
import wb.ApiError

class FailureAnalyticsWrapper(
    private val next: (ApiError) -> Unit,
    private val request: OtpRequest,
    private val action: String
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // Calling next before logging means the caller's own failure handling has already run if
        // the check below throws.
        next.invoke(it)
        if (request.OtpCode.isPresent()) {
            logAnalytics(
                AnalyticsEvent(
                    "otp_${action}_fail", false, sourceNameOf(action),
                    null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        }
    }
}
