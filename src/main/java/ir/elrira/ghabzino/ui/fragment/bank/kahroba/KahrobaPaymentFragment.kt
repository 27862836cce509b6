/*
 * Shows a payment waiting screen with a 30-second countdown; when it ends, the timer text is
 * hidden and a retry view appears. initInsiderView sets the views to the counting state and starts
 * the timer. Each tick redraws the remaining-seconds text with the number coloured in the theme's
 * primary colour. The timer is cancelled on both destroy and detach, after hooks whose exceptions
 * are caught and printed so the cancel still runs.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import android.os.CountDownTimer

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ir.elrira.ghabzino.ui.base.BaseResultFragment

import unnamed.CallbackCountDownTimer
import unnamed.ColorResources
import unnamed.Inquiry
import unnamed.KahrobaCard
import android.view.LayoutInflater
import unnamed.PaymentBinder
import unnamed.PaymentBinding
import unnamed.ResultUtils
import unnamed.StringIds
import unnamed.TypeFactory
import unnamed.bankShowName
import unnamed.maskPan

class KahrobaPaymentFragment : BaseResultFragment<PaymentBinding>() {

    override val totalPaymentAmount: Long?
        get() = null
    /**
     * Built again on every access from the selected card; with no card, the bank name is null and
     * the masked number is empty.
     */
    override val inquiryHistory: Inquiry?
        get() = Inquiry(
            selectedCard?.bankShowName,
            false,
            0L,
            "",
            "",
            selectedCard?.maskPan.orEmpty()
        )
    /**
     * Kept so the lifecycle callbacks can cancel it and stop it from touching views after
     * teardown.
     */
    private var timer: CountDownTimer? = null

    private var selectedCard: KahrobaCard? = null

    override val editIvVisibility: Boolean get() {
        return false
    }

    override val paymentDetailsVisibility: Boolean get() {
        return false
    }

    override fun initInsiderView(insiderContentBinding: PaymentBinding) {
        insiderContentBinding.retryView.run {
            // Starting in the counting state keeps retry hidden until the timer finishes.
            isGone = true
        }
        insiderContentBinding.timerTv.run {
            isVisible = true
        }
        startTimer()
        insiderContentBinding.retryView.setOnClickListener {
            selectedCard?.let {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Wrapped so that a failing hook cannot skip the timer cancel below.
        try {
            onDestroyCallback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timer?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        try {
            onDetachCallback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cancelling in both onDestroy and onDetach covers whichever runs first.
        timer?.cancel()
    }

    private fun onDestroyCallback() {

    }

    private fun onDetachCallback() {
    }

    private fun startTimer() {
        // 30000 ms is 30 seconds; the first lambda swaps the timer for the retry view at the end,
        // and the second runs on each tick with the seconds left.
        timer = CallbackCountDownTimer(
            30000,
            {
                insiderContentBinding.retryView.isVisible = true
                insiderContentBinding.timerTv.isGone = true
            },
            { secondsLeft ->
                val timerTv = insiderContentBinding.timerTv
                // Kept disabled while counting, so the text cannot act as a control.
                timerTv.isEnabled = false
                val text = mainActivity.getString(
                    StringIds.remaining_seconds_to_try_again,
                    secondsLeft.toString()
                )
                // Highlight the seconds count at the start of the text
                ResultUtils.setColoredSpan(
                    timerTv,
                    text,
                    0,
                    secondsLeft.toString().length,
                    TypeFactory.getColorFromAttr(mainActivity, ColorResources.color_primary)
                )
            }
        )
            .start()
    }

    override fun onConfirmAndContinueBtnClicked() {

    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override val binder: (LayoutInflater) -> PaymentBinding
        get() = PaymentBinder.INSTANCE
}
