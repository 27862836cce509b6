/*
 * Shows a sheet that asks the named user for an authentication code and hands the typed code back
 * through stringCallBack. Setting up the views starts a countdown that keeps the resend control
 * disabled until it runs out. Submitting with an empty field shows an error and keeps the sheet
 * open. Resending logs an analytics event, restarts the countdown, closes the sheet and asks the
 * caller for a new code through requestOtpCallback.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.os.CountDownTimer
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import databinding.BottomSheetRahvarOtpBinding
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.helper.safeRun
import unnamed.AnalyticsLogger
import java.util.concurrent.TimeUnit

class RahvarOtpBottomSheet(
    private val activity: WhyGoogleActivity<*>,
    private val username: String,
    private val requestOtpCallback: () -> Unit,
    private val stringCallBack: (String) -> Unit
) : BaseBottomSheet<BottomSheetRahvarOtpBinding>(activity) {
    override val bindingInflater: (LayoutInflater) -> BottomSheetRahvarOtpBinding
        get() = BottomSheetRahvarOtpBinding::inflate

    /**
     * 90,000 ms is a 90-second wait, counted down in 1,000 ms ticks.
     */
    private var timeoutMillis = 90000L

    override fun setupViews() {
        super.setupViews()

        startCountdown()

        binding.capacityTvDescription.text =
            "کاربر گرامی $username، کد احراز هویت دریافتی را وارد کنید."

        binding.rahvarOtpSendTvButton.setOnClickListener {
            // Only a completely empty field is rejected, so a code made only of spaces is still
            // passed on.
            if (binding.rahvarOtpEt.text.toString().isEmpty()) {
                binding.rahvarOtpEt.error = "این بخش نمی\u200cتواند خالی باشد."
            } else {
                // The sheet is closed before the code is delivered, so the callback runs with the
                // sheet already dismissed.
                dismiss()
                stringCallBack(binding.rahvarOtpEt.text.toString())
            }
        }

        binding.rahvarOtpResendTv.setOnClickListener {
            AnalyticsLogger.logEvent("resend_otp")
            // A new timer is started on each resend, and the sheet is dismissed right after it.
            startCountdown()
            dismiss()
            requestOtpCallback()
        }
    }

    // Keeps the resend button disabled and shows the remaining seconds until it can be used again.
    private fun startCountdown() {
        object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Any exception thrown while updating the resend view is caught and ignored, so a
                // tick never ends the timer with a crash.
                try {
                    binding.rahvarOtpResendTv.isEnabled = false
                    // toSeconds truncates, so 89,500 ms left is shown as 89.
                    binding.rahvarOtpResendTv.text =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString() + " ثانیه"
                } catch (exp: Exception) {
                }
            }

            override fun onFinish() {
                safeRun {
                    binding.rahvarOtpResendTv.isEnabled = true
                    binding.rahvarOtpResendTv.text = "ارسال مجدد"
                }
            }
        }.start()
    }
}
