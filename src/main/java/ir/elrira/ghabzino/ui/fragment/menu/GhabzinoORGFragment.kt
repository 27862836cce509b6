/*
 * Shows the organization info screen with the same toolbar tint, hidden icons and background as
 * the about screen. It binds a single button whose click opens a fixed web page through openLink,
 * with no fallback.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.view.View
import ir.elrira.ghabzino.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.OrganizationBinding
import unnamed.openLink
import unnamed.setButtonText

class GhabzinoORGFragment : BaseFragment<OrganizationBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OrganizationBinding
        get() = OrganizationBinding::inflate
    override val toolbarForegroundTint: Int
        get() = getColor(ColorResources.gray2)
    override val cartIconVisibility = false
    override val helpIconVisibility = false
    override val defaultBackground: Int
        get() = DrawableResources.background_result_full

    override fun onCreate() {
        super.onCreate()
        accessViews {
            bindViews(this)
        }
    }

    private fun bindViews(binding: OrganizationBinding) {
        binding.apply {
            // The click lambda receives the clicked view and forwards it to openOrganizationSite,
            // which ignores it. The trailing 2 goes to setButtonText unchanged.
            b.setButtonText(
                "آشنایی با پنل سازمانی برنامه", { openOrganizationSite(it) }, 2
            )
        }
    }

    private fun openOrganizationSite(view: View?) {
        openLink(
            "https://company.example/organization?utm_source=mobileapp&utm_medium=appmenu&utm_campaign=app",
            mainActivity,
            null
        )
    }
}
