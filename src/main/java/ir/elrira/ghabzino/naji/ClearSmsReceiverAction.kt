/*
 * Callback that unregisters the input fragment's SMS verification receiver from the activity, with
 * the call wrapped in AnalyticsLogger.runSafely.
 */
package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import oe.AnalyticsLogger

/** Unregisters the SMS verification receiver of the input fragment. */
internal class ClearSmsReceiverAction(
    private val activity: BaseActivity<*>,
    private val fragment: BaseInputFragment?
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.runSafely {
            // If the fragment is null, null is passed straight to unregisterReceiver.
            activity.unregisterReceiver(fragment?.smsVerificationReceiver)
        }
    }
}
