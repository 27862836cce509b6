/*
 * Screen that shows the product's sub-fragments as tabs in a ViewPager2, titled from the product's
 * display name, with a help icon that opens HelpBottomSheet for the product's inquiry type.
 * preShowProcess marks each child as tabbed and hands any injected history to the last child. It
 * then builds the adapter, names the tabs from each child's pageTitle, opens on the last tab and
 * registers one page-change logger. onFragmentVisible forwards visibility to every child, and
 * onDestroy unregisters the logger.
 */
package ir.elrira.ghabzino.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentMultiTabBinding
import helper.OnPageSelectedCallback
import unnamed.Inquiry as InquiryHistory
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.whygoogle.helper.runOnUiThread
import unnamed.AnalyticsLogger

abstract class MultiTabFragment : AyanFragment<FragmentMultiTabBinding>(), InjectedInquiryHistoryReceiver {
    abstract val fragmentsList: List<AyanFragment<*>>
    abstract var product: String
    
    private var viewPager2PageChangeCallback: OnPageSelectedCallback? = null
    /**
     * Held here and passed only to the last tab in preShowProcess.
     */
    override var injectedInquiryHistory: InquiryHistory? = null
    /**
     * The setter ignores the assigned value, so the title always follows product.
     */
    override var pageTitle: String
        get() = product.getProductShowName()
        set(value) {}

    override fun showBottomNavigation(): Boolean = false

    override fun showHelpIcon(): Boolean = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMultiTabBinding
        get() {
            return FragmentMultiTabBinding::inflate
        }

    override fun getToolbarAction() {
        super.getToolbarAction()
        mainActivity().run {
            HelpBottomSheet(this, product.getProductInquiryType()).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.instance.logEvent("see_${product.getProductSimpleName()}_Screen")
    }

    /**
     * Removes the page-change callback, if one was registered, when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager2PageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Forwards only when the adapter is a TabPagerAdapter; otherwise nothing is forwarded.
        runOnUiThread {
            ((binding.viewPager.adapter) as? TabPagerAdapter)?.fragments?.forEach {
                it.onFragmentVisible()
            }
        }
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)

        accessViews {
            // The pager skips saving and restoring its own state, so pages are set up fresh from
            // fragmentsList.
            viewPager.isSaveEnabled = false
            viewPager.apply {
                val fragmentsList = this@MultiTabFragment.fragmentsList
                fragmentsList.forEach {
                    it.updateActivity = false
                    it.insideTab = true
                }
                // last() throws on an empty list, so fragmentsList must hold at least one
                // fragment. A last fragment that is not a receiver gets no history.
                val injectedInquiryHistoryReceiver = fragmentsList.last() as? InjectedInquiryHistoryReceiver
                injectedInquiryHistoryReceiver?.injectedInquiryHistory = injectedInquiryHistory
                adapter = TabPagerAdapter(fragmentsList, this@MultiTabFragment)
                TabLayoutMediator(tabLayout, this) { tab, position ->
                    tab.text = this@MultiTabFragment.fragmentsList[position].pageTitle
                }.attach()

                // Opens on the last page without animation. With two fragments, that is item 1.
                adapter?.let { setCurrentItem(it.itemCount - 1, false) }

                // Drops any callback from an earlier run so that repeated preShowProcess calls do
                // not stack duplicate loggers.
                viewPager2PageChangeCallback?.let {
                    viewPager.unregisterOnPageChangeCallback(it)
                }
                viewPager2PageChangeCallback = OnPageSelectedCallback {
                    // Only positions 0 and 1 log events. Any later tab logs nothing.
                    when (it) {
                        0 -> AnalyticsLogger.instance.logEvent("${mainActivity().realTopFragmentName}_PaperBillTab")
                        1 -> AnalyticsLogger.instance.logEvent("${mainActivity().realTopFragmentName}_SeeBillTab")
                    }
                }
                viewPager2PageChangeCallback?.let {
                    viewPager.registerOnPageChangeCallback(it)
                }
            }
        }
    }
}
