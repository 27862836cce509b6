/*
 * Bottom sheet that collects a one-time code and hands it to onConfirmClickListener. The confirm
 * button is enabled or disabled by the input's state, and an empty entry shows an error instead of
 * confirming. A countdown timer starts when the sheet is created and again on each resend tap.
 * While it runs, the resend text is disabled and shows the remaining seconds; when it ends, the
 * resend text is enabled and fully colored. Detaching runs onDetachedCallback and cancels the
 * timer, and setOtp fills the field and confirms through the same button path.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.OtpSheetBinding
import unnamed.SecondsCountDownTimer
import unnamed.SpanText
import unnamed.getInputText
import unnamed.setColorSpan
import unnamed.setError
import unnamed.setSpanText
import unnamed.setVisible
import unnamed.setupButton
import unnamed.setupInput

class EnterOTPBottomSheet(
    private val activity: BaseActivity<*>,
    override val title: String?,
    private val description: SpanText,
    private val hasTimer: Boolean,
    private val time: Long = 120_000L,
    private val maxLength: Int? = null,
    private val inputType: Int = InputType.TYPE_CLASS_NUMBER,
    private val retryCallback: ((EnterOTPBottomSheet) -> Unit)? = null,
    private val onDetachedCallback: () -> Unit,
    private val onDescriptionClickListener: (() -> Unit)? = null,
    private val onConfirmClickListener: (String) -> Unit,
) : BaseBottomSheet<OtpSheetBinding>(activity) {

    override val binder: (LayoutInflater) -> OtpSheetBinding
        get() = OtpSheetBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            descriptionText.setSpanText(description)
            // The resend text is hidden without a timer, but startTimer still runs below and keeps
            // updating the hidden view.
            resendText.setVisible(hasTimer)
            onDescriptionClickListener?.let { listener ->
                descriptionText.setOnClickListener {
                    listener.invoke()
                    dismiss()
                }
            }
            otpInput.setupInput(
                activity = activity,
                onInputStateChanged = { state ->
                    confirmLayout.confirmButton.isEnabled = state
                },
                inputType = inputType,
                maxLength = maxLength
            )

            confirmLayout.setupButton(text = "تایید", false) {
                val inputText = otpInput.getInputText()

                when {

                    // An empty field only shows an error and keeps the sheet open;
                    // onConfirmClickListener is not called.
                    inputText.isEmpty() -> otpInput.setError("لطفا کد ارسال شده را وارد کنید.")

                    else -> {
                        otpInput.setError(null)
                        onConfirmClickListener(otpInput.getInputText())
                        dismiss()
                    }
                }

            }

            resendText.setOnClickListener {
                // The sheet itself is passed to the retry callback, so the caller can act on it,
                // for example by calling setOtp.
                retryCallback?.invoke(this@EnterOTPBottomSheet)
                startTimer()
            }

            startTimer()
        }
    }

    private var timer: CountDownTimer? = null

    private fun startTimer() {
        // With the default 120_000 ms, the countdown runs for 120 seconds; the first lambda
        // enables resending and colors the whole label.
        timer = SecondsCountDownTimer(time, {
            binding.run {
                resendText.isEnabled = true
                val text = getString(R.string.resend_otp_code)
                resendText.setColorSpan(text, 0, text.length, activity.getColor(R.color.color_primary))
            }
        }, { remainingSeconds ->
            // Only the number of seconds is colored
            binding.run {
                resendText.isEnabled = false
                val text = activity.getString(R.string.remaining_seconds_to_resend_otp_code, remainingSeconds.toString())
                // With 95 seconds left, the span covers characters 0 to 2, which assumes the
                // formatted string begins with the number.
                resendText.setColorSpan(
                    text,
                    0,
                    remainingSeconds.toString().length,
                    activity.getColor(R.color.color_primary)
                )
            }
        }).also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedCallback()
        // Cancelling stops further ticks from writing to the binding once the sheet is gone.
        timer?.cancel()

    }

    fun setOtp(otp: String) {
        binding.otpInput.editText.setText(otp)
        // Going through performClick runs the same empty check, onConfirmClickListener and dismiss
        // as a manual tap.
        binding.confirmLayout.confirmButton.performClick()
    }
}
