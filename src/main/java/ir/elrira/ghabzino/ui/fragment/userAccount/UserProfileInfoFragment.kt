package ir.elrira.ghabzino.ui.fragment.userAccount

import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.IncludeInquiryHistoryItemBinding
import unnamed.IncludeUserBasicInfoBinding

class UserProfileInfoFragment : BaseResultFragment<IncludeUserBasicInfoBinding>() {
    override fun onConfirmAndContinueBtnClicked() {}
    override fun getBinder(): (View) -> IncludeUserBasicInfoBinding = IncludeUserBasicInfoBinding::bind

    override fun initInsiderView(insiderContentBinding: IncludeUserBasicInfoBinding) {
    }

    /**
     * Returning null leaves this result screen without an inquiry history item.
     */
    override fun getInquiryHistory(): IncludeInquiryHistoryItemBinding? {
        return null
    }

    override fun getConfirmAndContinueBtnText() = "\u0630\u062e\u06cc\u0631\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a"

    /**
     * Null means this screen gives no payment amount.
     */
    override fun getTotalPaymentAmount(): Long? {
        return null
    }
}
