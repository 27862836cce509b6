/*
 * Dismiss action for the OTP sheet. It closes the given sheet and then calls
 * checkEndUserNajiServiceCredential again with the stored activity, plate inquiry, names and
 * callbacks, so dismissing restarts the credential check.
 */
package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import nd.CarPlateInquiry

class RetryAfterDismiss(
    private val activity: BaseActivity<*>,
    private val plateInquiry: CarPlateInquiry,
    private val actionName: String?,
    private val analyticsName: String,
    private val onOtpSheet: ((EnterOTPBottomSheet) -> Unit)?,
    private val onDismissed: (() -> Unit)?,
    private val onSuccess: (() -> Unit)?
) : (BaseBottomSheet) -> Unit {
    override operator fun invoke(it: BaseBottomSheet) {
        it.dismiss()
        checkEndUserNajiServiceCredential(
            activity,
            plateInquiry,
            actionName,
            analyticsName,
            false,
            onOtpSheet,
            onDismissed,
            onSuccess
        )
    }
}
