/*
 * Asks the user to rate the app and records the answer twice: as an analytics event and as a
 * ReportEndUserRateAction request carrying "OK", "Never" or "Later". The yes and no buttons each
 * report their choice and send the request. They dismiss only inside the createCallStatus
 * callback, which also clears shouldReportLaterEvent. If the sheet leaves the window while the
 * flag is still set, onDetachedFromWindow reports "Later", so closing the sheet any other way
 * counts as postponing.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AppColors
import unnamed.RateBinder
import unnamed.RateBottomSheetBinding
import ir.elrira.ghabzino.model.api.rating.ReportEndUserRateAction.Input as ReportRateActionInput
import unnamed.getColorInt as colorOf
import unnamed.createCallStatus
import unnamed.setText
import unnamed.setUpButton as setTextAndClick

class RateBottomSheet(private val mainActivity: MainActivity) :
    BaseBottomSheet<RateBottomSheetBinding>(mainActivity) {

    /**
     * Starts true and is set false only by the yes and no request callbacks. It is read once, on
     * detach, to decide whether to send the "Later" report.
     */
    var shouldReportLaterEvent = true

    override val binder: (LayoutInflater) -> RateBottomSheetBinding
        get() = RateBinder

    override val title: String?
        get() = null

    override fun onCreate() {
        super.onCreate()

        initViews()
    }

    private fun initViews() {
        binding.apply {

            btnYes.setText("راضی هستم") {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The store comment URI is built from this app's package name.
                intent.data = Uri.parse("myket://comment?id=" + mainActivity.packageName)
                // If no installed app can open the URI, startActivity throws and the user sees a
                // message instead. The analytics event and server report below run either way.
                try {
                    mainActivity.startActivity(intent)
                } catch (e: Exception) {
                    mainActivity.showMessage("برای ثبت نظر خود باید مایکت روی دستگاه شما نصب شده باشد.")
                }

                reportEvent("yes")

                val ghabzinoApiServer2 = mainActivity.ghabzinoApiServer2
                val input = ReportRateActionInput("OK")
                // The sheet is dismissed here, not directly on tap, so the flag is cleared before
                // detaching reaches onDetachedFromWindow. A swipe-away before this callback runs
                // still reports "Later".
                val callStatus = createCallStatus {
                    shouldReportLaterEvent = false
                    dismiss()
                }
                val baseUrl = ghabzinoApiServer2.baseUrl
                ghabzinoApiServer2.stringProvider?.invoke()
                ghabzinoApiServer2.call(
                    object : TypeToken<Void>() {},
                    callStatus,
                    "ReportEndUserRateAction",
                    input,
                    null,
                    true,
                    null,
                    baseUrl,
                )
            }

            // Follows the same flow as the yes button, but without the store redirect and with the
            // "Never" action.
            btnNever.setTextAndClick("خیر", binding.colorOf(AppColors.color_primary)) {
                reportEvent("no")

                val ghabzinoApiServer2 = mainActivity.ghabzinoApiServer2
                val input = ReportRateActionInput("Never")
                val callStatus = createCallStatus {
                    shouldReportLaterEvent = false
                    dismiss()
                }
                val baseUrl = ghabzinoApiServer2.baseUrl
                ghabzinoApiServer2.stringProvider?.invoke()
                ghabzinoApiServer2.call(
                    object : TypeToken<Void>() {},
                    callStatus,
                    "ReportEndUserRateAction",
                    input,
                    null,
                    true,
                    null,
                    baseUrl,
                )
            }
        }
    }

    /**
     * Every event is sent with the fixed source label "history" plus the action name: yes, no or
     * later.
     */
    private fun reportEvent(actionClick: String) {
        AnalyticsEvents.GeneralEvents.reportRateAppEvent(
            "history",
            actionClick
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After a yes or no callback has run, this guard keeps the dismissal from also sending
        // "Later". The request callback below is empty because the sheet is already leaving the
        // window.
        if (shouldReportLaterEvent) {
            reportEvent("later")

            val ghabzinoApiServer2 = mainActivity.ghabzinoApiServer2
            val input = ReportRateActionInput("Later")
            val callStatus = createCallStatus { }
            val baseUrl = ghabzinoApiServer2.baseUrl
            ghabzinoApiServer2.stringProvider?.invoke()
            ghabzinoApiServer2.call(
                object : TypeToken<Void>() {},
                callStatus,
                "ReportEndUserRateAction",
                input,
                null,
                true,
                null,
                baseUrl,
            )
        }
    }


}
