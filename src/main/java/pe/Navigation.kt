package pe

import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import unnamed.LaunchMode
import unnamed.NavigationHelper
import unnamed.startFragment

/** Starts fragment on this host, over the current screen. */
fun WhyGoogleActivity<*>.startFragment(fragment: WhyGoogleFragment<*>) = start(fragment)

/** Starts fragment on this host (see NavigationHelper.startFragment). */
fun WhyGoogleActivity<*>.startFragmentWithOptions(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, launchMode: LaunchMode) =
    NavigationHelper.startFragment(this, fragment, clearStack, cleanAllBackStack, launchMode)

/** Starts fragment on this screen's host (see NavigationHelper.startFragment). */
fun WhyGoogleFragment<*>.startFragmentWithOptions(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, launchMode: LaunchMode) =
    startFragment(fragment, clearStack, cleanAllBackStack, launchMode)
