package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.Inquiry
import unnamed.PaymentResultBinder
import unnamed.PaymentResultBinding
import unnamed.separateAmount

class KahrobaPaymentResultFragment : BaseResultFragment<PaymentResultBinding>() {
    private var amount: String? = null

    override fun onCreate() {
        super.onCreate()
        getKahrobaSDK()
        // Creation never completes normally; it always ends in a NullPointerException.
        throw NullPointerException()
    }

    override fun getBinder() = PaymentResultBinder

    override fun getDefaultEnableConfirmAndContinueBtn() = true

    override val inquiryHistory: Inquiry? = null


    override fun initInsiderView(insiderContentBinding: PaymentResultBinding) {
        // A null or empty amount shows the unknown-status text instead of a formatted amount.
        insiderContentBinding.resultText.text =
            if (!amount.isNullOrEmpty())
                "مبلغ تراکنش: ${amount?.separateAmount()}"
            else
                "وضعیت تراکنش: نامشخص!"
    }

    override fun getHelpIconVisibility() = false

    override fun getEditIvVisibility() = false

    override fun getBackIconVisibility() = false

    override fun getLockedSwipe() = true

    override fun getConfirmAndContinueBtnText() = "بازگشت"

    /**
     * Pops two entries, so this result screen and the screen beneath it both leave the stack in
     * one step.
     */
    override fun onConfirmAndContinueBtnClicked() {
        popWithoutAnimation()
        popWithoutAnimation()
    }

    override fun getTotalPaymentAmount() = null

    /**
     * Back is routed through the same double pop and reported as handled, so the default back
     * handling does not also run.
     */
    override fun onBackPressed(): Boolean {
        onConfirmAndContinueBtnClicked()
        return true
    }
}
