/*
 * Handles a failed configuration fetch by passing the error on, logging a failure event with the
 * error's message, code and the given duration, and then running the detection check.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import oe.AnalyticsLogger
import ir.elrira.ghabzino.helper.AnalyticsHelper
import wb.ApiError

class ConfigFailureHandler(
    private val next: (ApiError) -> Unit,
    private val key: String,
    private val duration: Long
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {

        // The error is forwarded first, so the wrapped callback still runs if the check below
        // throws.
        next(error)

        AnalyticsLogger.log(
            AnalyticsEvent(
                "get_${key}_fail",
                true,
                AnalyticsNames.eventLabel(key),
                null,
                error.failureMessage,
                duration,
                null, null, null, null, null, null, null,
                error.failureCode,
                null
            )
        )
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            throw Exception("No configuration found.")
        }
    }
}
