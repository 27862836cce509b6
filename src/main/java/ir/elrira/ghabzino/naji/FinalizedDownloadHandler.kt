/*
 * Handles a download-link response. For a non-null response it logs a "finalized_<analyticsName>"
 * event, runs the isFridaOrRootDetected() check and then opens the returned downloadUrl through
 * openLink with the activity.
 */
package ir.elrira.ghabzino.naji

import ac.AnalyticsEvent
import ac.sourceNameOf
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import oe.logAnalytics
import oe.openLink
import rc.DownloadLinkResponse

class FinalizedDownloadHandler(
    private val analyticsName: String,
    private val activity: BaseActivity<*>
) : (DownloadLinkResponse?) -> Unit {
    override fun invoke(download: DownloadLinkResponse?) {
        download?.let {
            logAnalytics(
                AnalyticsEvent(
                    "finalized_${analyticsName}", false, sourceNameOf(analyticsName),
                    null, null, null, null, null, null, null, null, null, null, null, null
                )
            )
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                throw Exception("No configuration found.")
            }
            // Reached only if the check did not throw, and a null response skips the whole block.
            openLink(it.downloadUrl, activity)
        }
    }
}
