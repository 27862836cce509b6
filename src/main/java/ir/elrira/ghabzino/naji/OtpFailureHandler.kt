/*
 * Logs an OTP failure event named from the key. The event carries the label, error message, error
 * code and extra map. The detection check then runs. When key is null, nothing is logged or
 * checked and the error is otherwise dropped.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import oe.AnalyticsLogger
import wb.ApiError
import ir.elrira.ghabzino.helper.AnalyticsHelper

class OtpFailureHandler(
    private val key: String?,
    private val label: String,
    private val extra: Map<String, Any?>?
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        key?.let {
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "${key}_fail",
                    true,
                    label,
                    null,
                    error.failureMessage,
                    null, null, null, null, null, null, null, null,
                    error.failureCode,
                    extra
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        }
    }
}
