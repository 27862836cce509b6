/*
 * Final screen of the file-filling flow. It shows a message and offers only a way back to the main
 * screen. Popping is prevented, swipe is locked and the back icon is hidden. There is no payment
 * amount and no inquiry history, and the confirm button is enabled from the start. Both the back
 * key and the confirm button open the main screen with the stack cleared.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.NavigationHelper
import unnamed.Inquiry
import unnamed.InsiderContentBinding
import unnamed.LaunchMode

class CarAnnualTollInquiryFileFillingResultFragment : BaseResultFragment<InsiderContentBinding>() {
    override var preventFromPop: Boolean = true
    override val lockedSwipe: Boolean = true
    override val totalPaymentAmount: Long? get() = null
    override val confirmAndContinueBtnText: String? get() = "بازگشت به خانه"
    override val inquiryHistory: Inquiry? get() = null
    override val defaultEnableConfirmAndContinueBtn: Boolean get() = true
    override val backIconVisibility: Boolean get() = false
    override val binder: (LayoutInflater) -> InsiderContentBinding get() = InsiderContentBinding::inflate

    /**
     * Set before the view is built. initInsiderView copies it into the message once, so later
     * changes are not shown.
     */
    var description = ""

    override fun initInsiderView(contentBinding: InsiderContentBinding) {
        contentBinding.tvMessage.text = description
    }

    /**
     * Returning true consumes the back press, so the system back does not pop this screen.
     */
    override fun onBackPressed(): Boolean {
        onConfirmAndContinueBtnClicked()
        return true
    }

    override fun onConfirmAndContinueBtnClicked() {
        // clearStack is true while cleanAllBackStack is false, so the main screen replaces the
        // current stack instead of being pushed on top of this result.
        NavigationHelper.startFragment(
            mainActivity,
            MainFragment(),
            clearStack = true,
            cleanAllBackStack = false,
            launchMode = LaunchMode.NORMAL
        )
    }
}
