package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.HashUtil
import unnamed.Inquiry
import unnamed.InsiderContentBinding
import unnamed.LaunchMode

class CarAnnualTollInquiryFileFillingResultFragment : BaseResultFragment<InsiderContentBinding>() {
    /**
     * Pop and swipe are both locked, so the only way out is the home button or back, which does
     * the same.
     */
    override val preventFromPop: Boolean = true
    override val lockedSwipe: Boolean = true
    override fun getTotalPaymentAmount(): Long? = null
    override fun getConfirmAndContinueBtnText(): String? = "بازگشت به خانه"
    override fun getInquiryHistory(): Inquiry? = null
    override fun getDefaultEnableConfirmAndContinueBtn(): Boolean = true
    override fun getBackIconVisibility(): Boolean = false
    override fun getBinder(): (View) -> InsiderContentBinding = InsiderContentBinding::bind

    var description = ""

    override fun initInsiderView(contentBinding: InsiderContentBinding) {
        contentBinding.tvMessage.text = description
    }

    /**
     * Returns true so the default back handling does not also run.
     */
    override fun onBackPressed(): Boolean {
        onConfirmAndContinueBtnClicked()
        return true
    }

    override fun onConfirmAndContinueBtnClicked() {
        // clearStack drops this flow's screens before MainFragment is shown.
        HashUtil.startFragment(
            this,
            MainFragment(),
            clearStack = true,
            cleanAllBackStack = false,
            launchMode = LaunchMode.NORMAL
        )
    }
}
