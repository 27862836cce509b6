package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.helper.PaymentQueue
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

/** Starts fragment above this screen. */
fun WhyGoogleFragment<*>.addFragment(fragment: WhyGoogleFragment<*>) = start(fragment)

/** Reports the user's last payment queue (a screen's basket badge reads it as the screen is shown). */
fun PaymentQueue.observe(onQueueUpdated: (PaymentQueueBase?) -> Unit) = fetch(onQueueUpdated)

/** The application's first server client (the older one), as the older dialogs reach it through their host. */
val ir.elrira.ghabzino.ui.activity.MainActivity.ghabzinoApi: ir.elrira.ayannetworking.api.AyanApi
    get() = (application as ir.elrira.ghabzino.GhabzinoApplication).ghabzinoApi
