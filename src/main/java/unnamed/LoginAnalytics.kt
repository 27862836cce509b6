package unnamed

import ir.elrira.ghabzino.analytics.AnalyticsEvents

object LoginAnalytics {

    @JvmStatic
    fun reportLoginFailure(mobileNumber: String, errorMessage: String, urlString: String) {
        // The mobile number is the event value, with the error message and URL attached.
        AnalyticsEvents.reportEvent(
            "login_fail",
            errorMessage = errorMessage,
            eventValues = arrayOf(mobileNumber),
            url = urlString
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
            eventValues = arrayOf(previousScreen)
        )
    }

    @JvmStatic
    fun reportOtpSuccess(mobileNumber: String) {
        // Unlike login success, this event carries the mobile number, not a screen name.
        AnalyticsEvents.reportEvent(
            "login_otp_success",
            eventValues = arrayOf(mobileNumber)
        )
    }

    @JvmStatic
    fun reportLoginSuccess(lastScreen: String) {
        AnalyticsEvents.reportEvent(
            "login_success",
            eventValues = arrayOf(lastScreen)
        )
    }
}
