/*
 * Handles a successful configuration fetch. A null result is ignored. Otherwise it logs a success
 * event with the duration, runs the detection check, and opens any download URL in the given
 * activity.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.AnalyticsNames
import oe.AnalyticsLogger
import oe.LinkOpener
import qc.ConfigResponse
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity

class ConfigSuccessDownloadHandler(
    private val key: String,
    private val duration: Long,
    private val activity: BaseActivity<*>
) : (ConfigResponse?) -> Unit {

    override fun invoke(result: ConfigResponse?) {
        handleFetchResult(result)
    }

    private fun handleFetchResult(result: ConfigResponse?) {
        if (result == null) return
        AnalyticsLogger.log(
            AnalyticsEvent(
                "get_${key}_success",
                true,
                AnalyticsNames.eventLabel(key),
                null,
                null,
                duration,
                null, null, null, null, null, null, null, null, null
            )
        )
        if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
            throw Exception("No configuration found.")
        }
        // The link is opened only after the check, so a throw there skips it. A null downloadUrl
        // opens nothing.
        result.downloadUrl?.let {
            LinkOpener.openLink(
                it,
                activity
            )
        }
    }
}
