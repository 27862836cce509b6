package ir.elrira.ghabzino.ui.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ir.elrira.whygoogle.fragment.WhyGoogleFragment

/** A multi-tab screen's pages: its tab screens in tab order, each the same instance on every call. */
class TabPagerAdapter(val fragments: List<WhyGoogleFragment<*>>, parent: Fragment) : FragmentStateAdapter(parent) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
