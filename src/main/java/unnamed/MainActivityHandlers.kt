package unnamed

import android.content.Intent
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.model.api.ShaparakReportCardEnrollmentResult
import ir.elrira.ghabzino.ui.activity.MainActivity

// The handlers MainActivity hands its calls; kind picks the call and the outcome.

/**
 * Shaparak's reports after the bank page: kind 0 a card enrolled, 1 its enrollment failed, 2 a
 * reactivation done. The answer's description, or the failure's message, is shown.
 */
class ShaparakResultHandler(val activity: MainActivity, val intent: Intent, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val message = when (result) {
            is ShaparakReportCardEnrollmentResult.Output -> result.Description
            is ApiFailure -> result.failureMessage
            else -> null
        }
        when (kind) {
            0 -> activity.reportAddNewSenderCardEvent()
            1 -> activity.reportAddNewSenderCardFailEvent()
            else -> activity.reportShaparakReactivationSuccessEvent(intent.getStringExtra("pageTag"), message)
        }
        if (!message.isNullOrEmpty()) activity.showMessage(message)
    }
}

/** A failed reactivation report (kind 4): its message is reported as the reactivation's failure. */
class IntentResultHandler(val kind: Int, val intent: Intent) : (Any?) -> Unit, AnalyticsEvents.ShaparakEvents {
    override fun invoke(result: Any?) {
        reportShaparakReactivationFailEvent(intent.getStringExtra("pageTag"), (result as? ApiFailure)?.failureMessage)
    }
}

/** The saved inquiry a push names (kind 1): opened as a click on it in the history would. */
class InquiryDetailHandler(val activity: MainActivity, val kind: Int) : (Inquiry?) -> Unit {
    override fun invoke(inquiry: Inquiry?) {
        if (inquiry != null) with(activity) { inquiry.type.performActionOnInquiryHistoryClick(activity, inquiry) }
    }
}
