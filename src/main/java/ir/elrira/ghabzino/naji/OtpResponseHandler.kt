/*
 * Routes a credential-check response. When an OTP is required, it logs "otp_required", runs the
 * isFridaOrRootDetected() check and builds an EnterOTPBottomSheet. That sheet's confirm, dismiss
 * and cancel actions are OtpActivationCodeHandler, RetryAfterDismiss and OnOtpCancel, and all of
 * them share this handler's activity, plate inquiry, names and callbacks. Otherwise it logs
 * "<actionName>_success" when actionName is set and calls onSuccess directly. A null response does
 * nothing.
 */
package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ac.AnalyticsEvent
import nd.CarPlateInquiry
import nd.MessageText
import oe.logAnalytics
import oe.runAction
import uc.CheckCredentialResponse

class OtpResponseHandler(
    private val analyticsName: String,
    private val extras: Map<String, Any>,
    private val activity: BaseActivity<*>,
    private val actionName: String?,
    private val onSuccess: () -> Unit,
    private val plateInquiry: CarPlateInquiry,
    private val onOtpSheet: ((EnterOTPBottomSheet) -> Unit)?,
    private val onDismissed: (() -> Unit)?
) : (CheckCredentialResponse?) -> Unit {
    override operator fun invoke(response: CheckCredentialResponse?) {
        response?.let {
            if (response.otpRequired) {
                // The leading space lets the full name be appended directly after the greeting
                // word inside the message text below.
                val userTitle = " ${response.firstName} ${response.lastName}"
                logAnalytics(
                    AnalyticsEvent(
                        "otp_required", false, analyticsName,
                        null, null, null, null, null, null, null, null, null, null, null,
                        extras
                    )
                )
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                    throw Exception("No configuration found.")
                }
                // The confirm handler receives the same onSuccess, so a verified code ends in the
                // same success path as the branch where no OTP is needed.
                val sheet = EnterOTPBottomSheet(
                    activity,
                    "احراز هویت",
                    MessageText("کاربر گرامی$userTitle، کد احراز هویت دریافتی را وارد کنید."),
                    useInternalOtp = true,
                    onOtpConfirm = OtpActivationCodeHandler(
                        activity = activity,
                        plateInquiry = plateInquiry,
                        analyticsName = analyticsName,
                        onSuccess = onSuccess,
                        actionName = actionName,
                        extras = extras
                    ),
                    onDismissAction = RetryAfterDismiss(
                        activity,
                        plateInquiry,
                        actionName,
                        analyticsName,
                        onOtpSheet,
                        onDismissed,
                        onSuccess
                    ),
                    onCancelAction = OnOtpCancel(onDismissed)
                )
                sheet.show()
                // The sheet is handed to onOtpSheet after show(), so the caller receives a sheet
                // that is already visible. SheetShownAction does nothing when onOtpSheet is null.
                runAction(SheetShownAction(onOtpSheet, sheet))
            } else {
                actionName?.let {
                    logAnalytics(
                        AnalyticsEvent(
                            "${actionName}_success", true, analyticsName,
                            null, null, null, null, null, null, null, null, null, null, null,
                            extras
                        )
                    )
                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                        throw Exception("No configuration found.")
                    }
                }
                // Runs even when actionName is null, in which case no success event is logged.
                onSuccess.invoke()
            }
        }
    }
}
