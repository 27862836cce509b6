/*
 * Shows a result screen for a case with no fines. The screen displays a message set by the caller
 * and hides payment details. It gives the base class no amount and no inquiry history. On back
 * press, it schedules a visibility callback for the next fragment and then lets the base class
 * handle the pop.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater

import ir.elrira.ghabzino.databinding.FragmentResultNoFinesBinding
import unnamed.Inquiry
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.whygoogle.helper.runLater

class NoFinesResultFragment : BaseResultFragment<FragmentResultNoFinesBinding>() {

    /**
     * Read only in initInsiderView, so it must be assigned before the view is built; later changes
     * do not update messageTv.
     */
    var message = ""

    override val totalPaymentAmount: Long?
        get() = null

    override val binder: (LayoutInflater) -> FragmentResultNoFinesBinding
        get() = FragmentResultNoFinesBinding::inflate

    override val paymentDetailsVisibility: Boolean
        get() = false

    override val inquiryHistory: Inquiry?
        get() = null

    override fun initInsiderView(insiderContentBinding: FragmentResultNoFinesBinding) {
        with(insiderContentBinding){
            messageTv.text = message
        }
    }

    override fun onConfirmAndContinueBtnClicked() {

    }

    override fun onBackPressed(): Boolean {
        // Notify whichever fragment ends up on top once this one is gone
        val host = mainActivity
        // The host is captured first, so the deferred block still has the activity after
        // super.onBackPressed removes this fragment.
        runLater {
            host.topFragment?.onFragmentVisible()
        }
        return super.onBackPressed()
    }
}
