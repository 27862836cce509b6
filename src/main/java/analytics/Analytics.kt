package analytics

import ir.elrira.ghabzino.helper.AnalyticsHelper

/** The older login screen's analytics: the number a user logs in with becomes the analytics user's id. */
object Analytics {
    fun logPhoneNumber(phoneNumber: String) {
        AnalyticsLogger.runSafely { AnalyticsHelper.analytics?.setUserId(phoneNumber) }
    }
}
