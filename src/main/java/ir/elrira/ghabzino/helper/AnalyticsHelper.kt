/*
 * Holds a shared, nullable analytics instance and one native check whose library loads on first
 * use.
 */
package ir.elrira.ghabzino.helper

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {
    @JvmField
    var analytics: FirebaseAnalytics? = null
    external fun isFridaOrRootDetected(): Int
    init {
        System.loadLibrary("frida_and_root_detection")
    }
}
