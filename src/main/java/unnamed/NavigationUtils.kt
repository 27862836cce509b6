/*
 * Lets Java callers use NavigationHelper.startFragment as a static call without passing a launch
 * mode.
 */
package unnamed

import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment

/** NavigationHelper.startFragment in its normal launch mode. */
object NavigationUtils {
    @JvmStatic
    fun startFragment(activity: WhyGoogleActivity<*>, fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean) =
        NavigationHelper.startFragment(activity, fragment, clearStack, cleanAllBackStack, LaunchMode.NORMAL)
}
