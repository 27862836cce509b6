/*
 * Shows the outcome of a payment as a result screen with the header icons and swipe turned off.
 * Its text reports the formatted transaction amount when one is held, otherwise an unknown-status
 * message. The single button and the back key leave the same way, by popping two screens.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.Inquiry
import unnamed.PaymentResultBinder
import unnamed.PaymentResultBinding
import unnamed.separateAmount

class KahrobaPaymentResultFragment : BaseResultFragment<PaymentResultBinding>() {
    /**
     * Read only by initInsiderView, where null or empty selects the unknown-status text instead of
     * the amount.
     */
    private var amount: String? = null

    override fun onCreate() {
        super.onCreate()
        kahrobaSDK
        // Creation never completes normally; it always ends in a NullPointerException.
        throw NullPointerException()
    }

    override val binder get() = PaymentResultBinder

    override val defaultEnableConfirmAndContinueBtn get() = true

    override val inquiryHistory: Inquiry? = null


    override fun initInsiderView(insiderContentBinding: PaymentResultBinding) {
        insiderContentBinding.resultText.text =
            if (!amount.isNullOrEmpty())
                "مبلغ تراکنش: ${amount?.separateAmount()}"
            else
                "وضعیت تراکنش: نامشخص!"
    }

    override val helpIconVisibility get() = false

    override val editIvVisibility get() = false

    override val backIconVisibility get() = false

    override val lockedSwipe get() = true

    override val confirmAndContinueBtnText get() = "بازگشت"

    /**
     * Two pops remove this result screen and the one beneath it, so the user lands two steps back
     * rather than on the screen that led here.
     */
    override fun onConfirmAndContinueBtnClicked() {
        popWithoutAnimation()
        popWithoutAnimation()
    }

    override val totalPaymentAmount get() = null

    /**
     * Returning true marks the back press as handled, so only the double pop runs and no default
     * back step follows it.
     */
    override fun onBackPressed(): Boolean {
        onConfirmAndContinueBtnClicked()
        return true
    }
}
