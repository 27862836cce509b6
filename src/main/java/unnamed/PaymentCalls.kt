package unnamed

import android.os.CountDownTimer
import android.view.View
import ir.elrira.ghabzino.databinding.ComponentCardPasswordBinding
import ir.elrira.networking.callRequestDirectPaymentOtp
import kotlin.jvm.internal.Ref

/** Asks the bank to send the card holder a one-time password for this purchase. */
fun sendPurchaseOtpRequest(apiServer: ApiClient, input: PurchaseInput, callback: (OtpResult?) -> Unit) =
    apiServer.callRequestDirectPaymentOtp(input) { callback(it) }

/**
 * The card password row's wait for the next OTP request: the seconds left show in countdownTv,
 * and at the end the request button comes back and timerRef is cleared.
 */
class PasswordCountDownTimer(
    private val component: ComponentCardPasswordBinding,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    init {
        component.requestOtpButton.buttonLayout.visibility = View.GONE
        component.countdownTv.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        component.countdownTv.text = (millisUntilFinished / 1000L).toString()
    }

    override fun onFinish() {
        component.requestOtpButton.buttonLayout.visibility = View.VISIBLE
        component.countdownTv.visibility = View.GONE
        timerRef.element = null
    }
}
