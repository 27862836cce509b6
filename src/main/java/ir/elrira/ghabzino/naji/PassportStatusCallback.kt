/*
 * Reacts to a passport status inquiry reply by logging a success analytics event with the
 * constructor's amount, then opening the passport result fragment on the activity. A null reply
 * skips everything. No plate data is involved, so the last event argument is null.
 */
package ir.elrira.ghabzino.naji

import analytics.AnalyticsEvent
import analytics.AnalyticsNames
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment
import passport.PassportStatusResult
import logging.AnalyticsLogger
import navigation.FragmentRouter

internal class PassportStatusCallback(
    private val productEventName: String,
    private val amount: Long,
    private val activity: BaseActivity<*>
) : (PassportStatusResult?) -> Unit {
    override fun invoke(result: PassportStatusResult?) {
        result?.let {
            val eventName = AnalyticsNames.buildName(productEventName)
            AnalyticsLogger.log(
                AnalyticsEvent(
                    "finalized_${productEventName}_success",
                    true,
                    eventName,
                    null,
                    null,
                    amount,
                    null, null, null, null, null, null, null, null,
                    null
                )
            )
            // A return of 1 throws after logging, so the fragment never opens in that case.
            if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
                FragmentRouter.startFragment(
                    activity,
                    NajaPassportStatusResultFragment().apply {
                        // The reply is assigned to a property rather than passed through a setter
                        // as in most of the other result callbacks.
                        this.passportStatusResult = it
                        this.source = "inquiry"
                        this.productEventName = this@PassportStatusCallback.productEventName
                    }
                )
            } else {
                throw Exception("No configuration found.")
            }
        }
    }
}
