/*
 * Shows the onboarding pager and keeps its page indicators in step with it. Pages come from
 * OnBoardingPagerAdapter, and each page selection travels through PageChangeListener back into
 * onPageSelected, which logs an analytics event and shows the matching indicator.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsLogger
import databinding.OnboardingBinding
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.makeVisible

class OnBoardingFragment :
    AyanFragment<OnboardingBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding
        get() = OnboardingBinding::inflate

    override fun onCreate() {
        super.onCreate()

        accessViews {
            // Pager state is not saved, so a recreated view always restarts from the jump below.
            viewPager.isSaveEnabled = false
            viewPager.adapter = OnBoardingPagerAdapter(this@OnBoardingFragment)
            loginButton.setOnClickListener {
                // The event name carries the page index, e.g. "login_to_app_btn_intro_2" when
                // leaving from position 2.
                AnalyticsLogger.logEvent("login_to_app_btn_intro_${viewPager.currentItem}")
                start(EnterPhoneFragment())

            }
            viewPager.registerOnPageChangeCallback(PageChangeListener(this@OnBoardingFragment))
            // ViewPager2 clamps 3 to the last index, 2, so the pager opens on the page logged as
            // first_intro_page.
            viewPager.setCurrentItem(3, false)
        }
    }

    fun onPageSelected(position: Int) {
        accessViews {
            indicatorsLl.makeVisible()
            // Page order is reversed: position 2 is the first intro page and lights indicator1;
            // any other position leaves the indicators unchanged.
            when (position) {
                0 -> {
                    AnalyticsLogger.logEvent("third_intro_page")
                    indicator1.hide()
                    indicator2.hide()
                    indicator3.show()
                }
                1 -> {
                    AnalyticsLogger.logEvent("second_intro_page")
                    indicator1.hide()
                    indicator2.show()
                    indicator3.hide()
                }
                2 -> {
                    AnalyticsLogger.logEvent("first_intro_page")
                    indicator1.show()
                    indicator2.hide()
                    indicator3.hide()
                }
                else -> {

                }
            }
        }
    }

    override fun showToolbar(): Boolean = false

    override var pageTitle: String
        get() = ""
        set(value) {}

}
