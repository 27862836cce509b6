package unnamed

import android.os.CountDownTimer
import ir.elrira.ghabzino.ui.base.BaseActivity

/**
 * A bill row of the payment-queue screen: the queued bill, its OTP (kept when the row is rebound)
 * and the calls the row makes to request an OTP, check the card and pay at its list position.
 */
class BillPaymentItem(
    @JvmField val activity: BaseActivity<*>,
    @JvmField val timer: CountDownTimer?,
    @JvmField val onOtpChanged: (String) -> Unit,
    @JvmField var otp: String?,
    @JvmField val queueObject: QueueItem,
    @JvmField val onRequestOtp: (String) -> Unit,
    @JvmField val onOtpRequested: () -> Unit,
    @JvmField val validateCard: () -> Boolean,
    @JvmField val payCallback: (QueueItem, Int, String) -> Unit,
    @JvmField val position: Int,
    @JvmField val getCardId: () -> String
) {
    /** The OTP countdown's text; null hides it. */
    @JvmField var remainingTime: String? = null
}
