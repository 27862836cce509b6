/*
 * Shows a page with one link. onCreate logs a screen-view analytics event and makes the link text
 * log a click event before it opens a web page in the main activity. The title is fixed and the
 * basket icon stays hidden.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentOrganizationalGhabzinoBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.openUrl
import unnamed.AnalyticsLogger

class OrganizationalGhabzinoFragment : AyanFragment<FragmentOrganizationalGhabzinoBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrganizationalGhabzinoBinding
        get() = FragmentOrganizationalGhabzinoBinding::inflate

    /**
     * The empty setter means any assigned title is ignored.
     */
    override var pageTitle: String
        get() = "SampleApp سازمانی"
        set(value) {}

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.firebaseLogEvent("seeOrgGhaScreen")
        // The click event is logged before the page opens, so it is recorded even if opening
        // fails.
        binding.linkTv.setOnClickListener {
            AnalyticsLogger.firebaseLogEvent("orgGhabzino_link_clicked")
            "https://sampleapp.example/organization?utm_source=sampleappapp&utm_medium=appmenu&utm_campaign=app".openUrl(mainActivity())
        }
    }

    /**
     * Returns false, so the basket icon is hidden on this page.
     */
    override fun showBasketIcon(): Boolean = false
}
