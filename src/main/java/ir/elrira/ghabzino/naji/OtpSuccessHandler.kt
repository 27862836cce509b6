/*
 * Handles a successful OTP confirmation. With a non-null key it logs a success event carrying the
 * label and extra map and runs the detection check. In either case it then calls onSuccess.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import oe.AnalyticsLogger
import ir.elrira.ghabzino.helper.AnalyticsHelper

class OtpSuccessHandler(
    private val key: String?,
    private val onSuccess: () -> Unit,
    private val label: String,
    private val extra: Map<String, Any?>?
) : (Void?) -> Unit {

    override fun invoke(result: Void?) {
        handleOtpSuccess(result)
    }

    private fun handleOtpSuccess(result: Void?) {
        key?.let {
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "${key}_success",
                    true,
                    label,
                    null, null, null, null, null, null, null, null, null, null, null,
                    extra
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        }
        // This runs even when key is null, but not if the check above throws.
        onSuccess()
    }
}
