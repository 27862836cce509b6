/*
 * Forwards each ViewPager2 page selection to the onboarding fragment's onPageSelected, after the
 * base callback runs.
 */
package ir.elrira.ghabzino.ui.fragment.login

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(val fragment: OnBoardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.onPageSelected(position)
    }
}
