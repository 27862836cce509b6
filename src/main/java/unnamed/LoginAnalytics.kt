/*
 * Sends login and one-time-password outcomes to AnalyticsEvents, each under a fixed event name
 * with one identifying item; failures also pass the error message and the request URL as referer.
 */
package unnamed

import ir.elrira.ghabzino.analytics.AnalyticsEvents

object LoginAnalytics {

    @JvmStatic
    fun reportLoginFailure(mobileNumber: String, errorMessage: String, urlString: String) {
        AnalyticsEvents.reportEvent(
            "login_fail",
            message = errorMessage,
            items = arrayOf(mobileNumber),
            referer = urlString
        )
    }

    @JvmStatic
    fun reportOtpFailure(
        previousScreen: String,
        errorMessage: String,
        urlString: String
    ) {
        AnalyticsEvents.reportEvent(
            "login_otp_fail",
            message = errorMessage,
            items = arrayOf(previousScreen),
            referer = urlString
        )
    }

    @JvmStatic
    fun reportOtpSuccess(mobileNumber: String) {
        // Success events omit message and referer, so reportEvent's defaults apply.
        AnalyticsEvents.reportEvent(
            "login_otp_success",
            items = arrayOf(mobileNumber)
        )
    }

    @JvmStatic
    fun reportLoginSuccess(lastScreen: String) {
        AnalyticsEvents.reportEvent(
            "login_success",
            items = arrayOf(lastScreen)
        )
    }
}
