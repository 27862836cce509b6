/*
 * A result screen that inflates the basic user info layout but binds nothing into it. The continue
 * button does nothing, and there is no inquiry history or payment total. Only the button label is
 * set.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.Inquiry
import unnamed.IncludeUserBasicInfoBinding

class UserProfileInfoFragment : BaseResultFragment<IncludeUserBasicInfoBinding>() {
    override fun onConfirmAndContinueBtnClicked() {}
    override val binder: (LayoutInflater) -> IncludeUserBasicInfoBinding get() = IncludeUserBasicInfoBinding::inflate

    override fun initInsiderView(insiderContentBinding: IncludeUserBasicInfoBinding) {
    }

    override val inquiryHistory: Inquiry? get() = null

    override val confirmAndContinueBtnText get() = "\u0630\u062e\u06cc\u0631\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a"

    override val totalPaymentAmount: Long? get() = null
}
