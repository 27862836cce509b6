/*
 * Supplies the three onboarding pages to the pager. Three template fragments are built once, at
 * construction, each with an image, title and description read from the host's resources.
 * createFragment copies those fields into a fresh fragment, so the templates themselves are never
 * attached.
 */
package ir.elrira.ghabzino.ui.fragment.login

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.insiderFragment.OnBoardingInsiderFragment

class OnBoardingPagerAdapter(fragment: OnBoardingFragment) : FragmentStateAdapter(fragment) {

    /**
     * Strings are read from the host's resources here, so the adapter must be created while the
     * host fragment is attached to a context.
     */
    private val fragments = listOf<OnBoardingInsiderFragment>(
        OnBoardingInsiderFragment().apply {
            mainImage = R.drawable.ic_onboarding_zero
            title = fragment.resources.getString(R.string.onBoarding_zero_title)
            description = fragment.resources.getString(R.string.onBoarding_zero_description)
        },
        OnBoardingInsiderFragment().apply {
            mainImage = R.drawable.ic_onboarding_one
            title = fragment.resources.getString(R.string.onBoarding_one_title)
            description = fragment.resources.getString(R.string.onBoarding_one_description)
        },
        OnBoardingInsiderFragment().apply {
            mainImage = R.drawable.ic_onboarding_two
            title = fragment.resources.getString(R.string.onBoarding_two_title)
            description = fragment.resources.getString(R.string.onBoarding_two_description)
        }
    )

    /**
     * Always 3, matching the template list, so valid positions are 0 to 2.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns a new instance on every call, built from the page at that position. The position must be 0 to 2.
     */
    override fun createFragment(position: Int): Fragment = OnBoardingInsiderFragment().apply {
        mainImage = fragments[position].mainImage
        title = fragments[position].title
        description = fragments[position].description
    }
}
