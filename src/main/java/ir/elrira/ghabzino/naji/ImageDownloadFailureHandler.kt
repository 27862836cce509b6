/*
 * Failure callback for the image download that chooses one of two analytics events by failure
 * code. It runs the isFridaOrRootDetected() check after either event and then forwards the error
 * to next.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.sourceNameOf
import ir.elrira.ghabzino.helper.AnalyticsHelper
import oe.logAnalytics
import wb.ApiError

class ImageDownloadFailureHandler(
    private val analyticsName: String,
    private val amount: Long,
    private val next: (ApiError) -> Unit
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // The literal code "GE6M76" is logged as "wallet_payment_fail" with the amount attached.
        // Any other code becomes "TFimage_download_fail" without an amount. Both events carry the
        // failure message and code.
        if (it.failureCode == "GE6M76") {
            logAnalytics(
                AnalyticsEvent(
                    "wallet_payment_fail", false, sourceNameOf(analyticsName),
                    null, it.failureMessage, amount, null, null, null, null, null, null, null,
                    it.failureCode, null
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        } else {
            logAnalytics(
                AnalyticsEvent(
                    "TFimage_download_fail", false, sourceNameOf(analyticsName),
                    null, it.failureMessage, null, null, null, null, null, null, null, null,
                    it.failureCode, null
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
        }
        // next runs last, so a check that throws keeps the error from reaching it.
        next(it)
    }
}
