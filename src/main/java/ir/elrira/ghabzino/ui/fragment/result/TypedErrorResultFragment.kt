/*
 * Shows a result screen for a typed error. It reports a zero amount, hides payment details, and
 * forwards whatever inquiry the caller put in serviceInquiryHistory; its content and confirm
 * button do nothing.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater

import ir.elrira.ghabzino.databinding.FragmentResultTypedErrorBinding
import unnamed.Inquiry
import ir.elrira.ghabzino.ui.base.BaseResultFragment

class TypedErrorResultFragment : BaseResultFragment<FragmentResultTypedErrorBinding>() {

    /**
     * Stays null unless assigned before the base class reads inquiryHistory.
     */
    var serviceInquiryHistory: Inquiry? = null

    /**
     * A non-null zero, unlike the no-fines screen, which returns null.
     */
    override val totalPaymentAmount: Long
        get() = 0

    override val binder: (LayoutInflater) -> FragmentResultTypedErrorBinding
        get() = FragmentResultTypedErrorBinding::inflate

    override val inquiryHistory: Inquiry?
        get() = serviceInquiryHistory

    override val paymentDetailsVisibility: Boolean
        get() = false

    override fun initInsiderView(insiderContentBinding: FragmentResultTypedErrorBinding) {

    }

    override fun onConfirmAndContinueBtnClicked() {

    }
}
