/*
 * Displays one onboarding page: the caller sets the image resource, title and description fields,
 * and preShowProcess copies them into the inflated binding's views, so changes made after that
 * call do not reach the screen.
 */
package ir.elrira.ghabzino.ui.insiderFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.InsiderOnboardingBinding
import ir.elrira.ghabzino.ui.base.AyanInsiderFragment

class OnBoardingInsiderFragment : AyanInsiderFragment<InsiderOnboardingBinding>() {

    var mainImage: Int = 0
    var title: String = ""
    var description: String = ""
    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        accessViews {
            mainImageIv.setImageResource(mainImage)
            titleTv.text = title
            descriptionTv.text = description
        }
    }


    /**
     * The setter discards any assigned value, so this page's title always reads as empty.
     */
    override var pageTitle: String
        get() = ""
        set(value) {
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InsiderOnboardingBinding
        get() = InsiderOnboardingBinding::inflate

    override fun showToolbar(): Boolean = false

}
