package ir.elrira.ghabzino.ui.base

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.helper.PaymentQueue
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import navigation.NavigationMode
import unnamed.NavigationHelper
import unnamed.PaymentQueueBase
import unnamed.startFragment

// The older screens' names for starting a screen and reading the payment queue.

/** Starts fragment on this host; with clearStack or cleanAllBackStack it becomes the only screen. */
fun WhyGoogleActivity<*>.replaceFragment(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, navigationMode: NavigationMode) =
    NavigationHelper.startFragment(this, fragment, clearStack, cleanAllBackStack, navigationMode)

fun WhyGoogleFragment<*>.replaceFragment(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, navigationMode: NavigationMode) =
    startFragment(fragment, clearStack, cleanAllBackStack, navigationMode)

/** The older screens' form of accessViews: a block that takes the screen's views (AyanFragment has it as a member too). */
fun <T : androidx.viewbinding.ViewBinding> WhyGoogleFragment<T>.accessViews(block: (T) -> Unit) = block(binding)

/** Starts fragment above this screen. */
fun WhyGoogleFragment<*>.addFragment(fragment: WhyGoogleFragment<*>) = start(fragment)
fun WhyGoogleFragment<*>.navigate(fragment: WhyGoogleFragment<*>) = start(fragment)

/** Starts fragment above the host's top screen (the older screens' names for it). */
fun WhyGoogleActivity<*>.navigate(fragment: WhyGoogleFragment<*>) = start(fragment)
fun WhyGoogleActivity<*>.navigateTo(fragment: WhyGoogleFragment<*>) = start(fragment)
fun WhyGoogleActivity<*>.addFragment(fragment: WhyGoogleFragment<*>) = start(fragment)
fun WhyGoogleActivity<*>.showFragment(fragment: WhyGoogleFragment<*>) = start(fragment)

/** Starts fragment as replaceFragment does, from a screen of the newer bases. */
fun WhyGoogleFragment<*>.navigate(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, navigationMode: NavigationMode) =
    replaceFragment(fragment, clearStack, cleanAllBackStack, navigationMode)

/** A newer screen's host and second server client, under the getter names the older login screens call. */
fun BaseFragment<*>.getMainActivity(): MainActivity = mainActivity
fun BaseFragment<*>.getGhabzinoApiServer2() = ghabzinoApiServer2

/** The application's cache and second server client, as the older screens reach them through their host. */
val MainActivity.cache: helper.CacheStore get() = (application as GhabzinoApplication).cache
val MainActivity.ghabzinoApi2: AyanApi get() = (application as GhabzinoApplication).ghabzinoApi2

/** The application's first server client, as the older dialogs reach it through their host. */
val MainActivity.ghabzinoApi: AyanApi get() = (application as GhabzinoApplication).ghabzinoApi

/** The screen's height over its width; the older home takes 1.9 and up as a tall screen. */
val MainActivity.screenRel: Float get() = resources.displayMetrics.run { heightPixels.toFloat() / widthPixels }

/** The shown screen's name as the analytics take it (util.ScreenNames); empty with no screen. */
val MainActivity.realTopFragmentName: String get() = topFragment?.let { util.ScreenNames.screenName(it) }.orEmpty()

/** Reports the user's last payment queue (a screen's basket badge reads it as the screen is shown). */
fun PaymentQueue.observe(onQueueUpdated: (PaymentQueueBase?) -> Unit) = fetch(onQueueUpdated)
