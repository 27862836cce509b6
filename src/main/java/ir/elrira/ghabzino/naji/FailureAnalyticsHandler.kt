/*
 * Failure callback that logs a "<analyticsName>_fail" event with the error's message, code and the
 * caller's extras. After logging, it throws when AnalyticsHelper.isFridaOrRootDetected() returns
 * 1.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ir.elrira.ghabzino.helper.AnalyticsHelper
import oe.logAnalytics
import wb.ApiError

class FailureAnalyticsHandler(
    private val analyticsName: String?,
    private val extraName: String,
    private val extras: Map<String, Any>
) : (ApiError) -> Unit {
    override fun invoke(failure: ApiError) {
        // A null analyticsName skips both the event and the check, so the handler then does
        // nothing.
        analyticsName?.let {
            logAnalytics(
                AnalyticsEvent(
                    "${analyticsName}_fail", true, extraName,
                    null, failure.failureMessage, null, null, null, null, null, null, null, null,
                    failure.failureCode, extras
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        }
    }
}
