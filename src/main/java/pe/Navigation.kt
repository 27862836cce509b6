package pe

import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import unnamed.LaunchMode
import unnamed.NavigationHelper
import unnamed.startFragment

/** Opens a screen over the current one on the given host, under the names the Naji handlers give start. */
object FragmentRouter {
    fun startFragment(activity: WhyGoogleActivity<*>, fragment: WhyGoogleFragment<*>) = activity.start(fragment)
    fun showFragment(activity: WhyGoogleActivity<*>, fragment: WhyGoogleFragment<*>) = activity.start(fragment)
    fun navigate(activity: WhyGoogleActivity<*>, fragment: WhyGoogleFragment<*>) = activity.start(fragment)
    fun start(activity: WhyGoogleActivity<*>, fragment: WhyGoogleFragment<*>) = activity.start(fragment)
}

typealias FragmentNavigator = FragmentRouter

/** Starts fragment on this host, over the current screen. */
fun WhyGoogleActivity<*>.startFragment(fragment: WhyGoogleFragment<*>) = start(fragment)

/** Starts fragment on this host (see NavigationHelper.startFragment). */
fun WhyGoogleActivity<*>.startFragmentWithOptions(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, launchMode: LaunchMode) =
    NavigationHelper.startFragment(this, fragment, clearStack, cleanAllBackStack, launchMode)

/** Starts fragment on this screen's host (see NavigationHelper.startFragment). */
fun WhyGoogleFragment<*>.startFragmentWithOptions(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, launchMode: LaunchMode) =
    startFragment(fragment, clearStack, cleanAllBackStack, launchMode)
