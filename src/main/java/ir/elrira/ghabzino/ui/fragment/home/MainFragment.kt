/*
 * Hosts the app's four main pages (home, history, bill cart, menu) in a ViewPager2 that cannot be
 * swiped, under a bottom navigation bar drawn from this fragment's own binding. The selected tab
 * lives in currentSelectedMenuItem, and currentSelectedTabPosition turns it into the pager index.
 * The companion factories set that tab and the referer/product fields before navigation, and
 * onCreate reads them to build the pages and pick the first one. Every later tab change goes
 * through onBottomNavigationItemClicked, which updates the state, redraws the bar, refreshes the
 * badges and moves the pager. gotoDefaultPage clears the stored login data and restarts the
 * activity.
 */
package ir.elrira.ghabzino.ui.fragment.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.ghabzino.model.enums.BottomMenuItem
import unnamed.IconResources
import unnamed.LaunchMode
import unnamed.MainBinding
import unnamed.MainPagerAdapter
import unnamed.NavigationHelper
import unnamed.PurchaseAnalyticsEvent
import unnamed.StringIds
import unnamed.ValueHolder
import unnamed.initItem
import unnamed.preferencesManager
import unnamed.setup

class MainFragment : BaseFragment<MainBinding>() {

    companion object {

        /**
         * Opens the home screen on its History tab; [referer] goes to the history page's events.
         */
        fun open(
            activity: BaseActivity<*>,
            referer: String,
            clearStack: Boolean,
            cleanAllBackStack: Boolean,
            launchMode: LaunchMode
        ) {
            // These fields must be set before the fragment's onCreate runs, because onCreate
            // copies them into the pages and uses the selected tab to choose the starting page.
            val fragment = MainFragment().apply {
                currentSelectedMenuItem = BottomMenuItem.HISTORY
                refererForHistoryFragment = referer
            }
            NavigationHelper.startFragment(activity, fragment, clearStack, cleanAllBackStack, launchMode)
        }

        /**
         * Opens the home screen on its bill-cart tab, as the only screen on the stack; [referer]
         * and [product] go to the cart page's events.
         */
        fun logEvent(activity: BaseActivity<*>, referer: String, product: String) {
            val fragment = MainFragment().apply {
                currentSelectedMenuItem = BottomMenuItem.BILL_CART
                refererForReportEvent = referer
                productForReportEvent = product
            }
            // The fixed arguments true, false and NORMAL stand in for the clearStack,
            // cleanAllBackStack and launchMode choices that open takes from its caller.
            NavigationHelper.startFragment(activity, fragment, true, false, LaunchMode.NORMAL)
        }

        /**
         * Ends the session on this device (after LogOut, or a failure whose [errorCode] asks for a
         * new login): the "logout" event, the stored user data and the caches cleared, then the app
         * starts again at its first page.
         */
        fun gotoDefaultPage(activity: BaseActivity<*>, referer: String, errorCode: String) {
            // The event is sent inside try/catch, so a failure while building or sending it is
            // only printed and logout goes on. An empty errorCode is sent as null.
            try {
                PurchaseAnalyticsEvent(
                    "logout", null, referer, null, null, null, null, null, null, null, null,
                    errorCode.ifEmpty { null }, null, null
                ).invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When the check returns 1, error() throws IllegalStateException here, so nothing
            // below is cleared and the activity is not restarted.
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) error("No configuration found.")
            // Each key is overwritten with an empty string through putEncrypted rather than
            // removed.
            for (key in listOf("session", "mobile", "mobileHash", "userFirstName", "userLastName", "password", "keyData"))
                preferencesManager.putEncrypted(key, "")
            // Reuses the shared ValueHolder if one exists. Otherwise it creates one backed by the
            // app-private SharedPreferences named after the package and stores it in
            // ValueHolder.instance, so later calls get the same object.
            val preferences = ValueHolder.instance ?: ValueHolder(11, false).also {
                it.sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                ValueHolder.instance = it
            }
            preferences.putEncrypted("callCenterPhoneNumber", "")
            preferences.putEncrypted("ussdPaymentIsDisable", false)
            preferences.putEncrypted("showHistoryFragment", false)
            // Restarts only after every reset above has been written.
            activity.restart()
        }
    }

    /**
     * Defaults to HOME. After creation it changes only through onBottomNavigationItemClicked.
     */
    var currentSelectedMenuItem: BottomMenuItem = BottomMenuItem.HOME
    /**
     * Copied into BillCartFragment when the pages are built, and again each time the cart tab is
     * tapped.
     */
    var refererForReportEvent: String = ""
    var productForReportEvent: String = ""

    /**
     * Redraws all four items. Each item compares itself with currentSelectedMenuItem, so exactly
     * one shows as selected. The cart and menu items also take the badge flags that initBadges
     * last computed.
     */
    private fun changeSelectedBottomMenuItem() {
        binding.bottomNavigation.home.apply {
            initItem(
                mainActivity,
                currentSelectedMenuItem == BottomMenuItem.HOME,
                BottomMenuItem.HOME
            )
        }
        binding.bottomNavigation.history.apply {
            initItem(
                mainActivity,
                currentSelectedMenuItem == BottomMenuItem.HISTORY,
                BottomMenuItem.HISTORY
            )
        }
        binding.bottomNavigation.billCart.apply {
            initItem(
                mainActivity,
                currentSelectedMenuItem == BottomMenuItem.BILL_CART,
                BottomMenuItem.BILL_CART,
                showBadge = showCartBadge
            )
        }
        binding.bottomNavigation.menu.apply {
            initItem(
                mainActivity,
                currentSelectedMenuItem == BottomMenuItem.MENU,
                BottomMenuItem.MENU,
                showBadge = showMenuBadge
            )
        }
    }

    // Page of the pager that belongs to the currently selected tab
    private val currentFragmentByPosition: Fragment?
        get() = (binding.pager.adapter as? MainPagerAdapter)?.fragments?.get(currentSelectedTabPosition)

    /**
     * Badges are computed only for tabs that are not selected. The selected cart or menu tab has
     * its flag cleared at once.
     */
    private fun initBadges() {
        if (currentSelectedMenuItem != BottomMenuItem.BILL_CART)
            // Fetches the last payment queue asynchronously. A null queue counts as zero objects,
            // and one or more objects turns the badge on. The callback redraws only the cart item,
            // using whichever tab is selected when the callback runs.
            mainActivity.paymentQueue?.fetchLastPaymentQueue {
                showCartBadge = (it?.queueObjects?.size ?: 0) > 0
                binding.bottomNavigation.billCart.apply {
                    initItem(
                        mainActivity,
                        currentSelectedMenuItem == BottomMenuItem.BILL_CART,
                        BottomMenuItem.BILL_CART,
                        showBadge = showCartBadge
                    )
                }
            }
        else showCartBadge = false
        if (currentSelectedMenuItem != BottomMenuItem.MENU)
            // The menu badge shows only when the summary request succeeds and unseenCount is not
            // zero. For example, success with 3 unseen shows it, and a failed request hides it
            // whatever the count.
            AyanNotification.getNotificationsSummery { isSuccessful, _, unseenCount ->
                showMenuBadge = isSuccessful && unseenCount != 0L
                binding.bottomNavigation.menu.apply {
                    initItem(
                        mainActivity,
                        currentSelectedMenuItem == BottomMenuItem.MENU,
                        BottomMenuItem.MENU,
                        showBadge = showMenuBadge
                    )
                }
            }
        else showMenuBadge = false
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MainBinding get() {
        return MainBinding::inflate
    }

    /**
     * The base toolbar and the base bottom navigation are both hidden, because this fragment draws
     * its own bar.
     */
    override val showToolbar: Boolean get() {
        return false
    }

    override val showBottomNavigation: Boolean get() {
        return false
    }

    /**
     * Each item gets its label and disabled icon, and every tap goes through
     * onBottomNavigationItemClicked. Callbacks run after currentSelectedMenuItem is updated, so
     * currentFragmentByPosition already returns the page of the tapped tab.
     */
    private fun initBottomNavigation() {
        binding.bottomNavigation.home.apply {
            setup(id = StringIds.home, drawable = IconResources.ic_bottom_menu_home_disabled) {
                onBottomNavigationItemClicked(BottomMenuItem.HOME) {
                    // An exception from the home page's handler is printed and swallowed, so the
                    // tab switch still finishes.
                    try {
                        (currentFragmentByPosition as? HomeFragment)?.onBottomMenuItemClicked()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        binding.bottomNavigation.history.apply {
            setup(id = StringIds.history, drawable = IconResources.ic_bottom_menu_history_disabled) {
                onBottomNavigationItemClicked(BottomMenuItem.HISTORY) {
                    // The history referer becomes "bottomMenu" and is passed to the existing
                    // history page.
                    refererForHistoryFragment = "bottomMenu"
                    (currentFragmentByPosition as? HistoryFragment)?.setReferer(
                        refererForHistoryFragment
                    )
                }
            }
        }
        binding.bottomNavigation.billCart.apply {
            setup(
                id = StringIds.bill_cart,
                drawable = IconResources.ic_bottom_menu_bill_cart_disabled
            ) {
                onBottomNavigationItemClicked(BottomMenuItem.BILL_CART) {
                    // The cart page already exists, so the new referer and product are written
                    // straight onto it.
                    refererForReportEvent = "bottomMenu"
                    productForReportEvent = "bill_basket"
                    (currentFragmentByPosition as? BillCartFragment)?.apply {
                        refererForReportEvent = this@MainFragment.refererForReportEvent
                        productForReportEvent = this@MainFragment.productForReportEvent
                    }
                }
            }
        }
        binding.bottomNavigation.menu.apply {
            setup(
                id = StringIds.menu,
                drawable = IconResources.ic_bottom_menu_menu_disabled
            ) {
                onBottomNavigationItemClicked(BottomMenuItem.MENU)
            }
        }
    }

    /**
     * Set by open before onCreate, which passes it to the HistoryFragment it builds.
     */
    var refererForHistoryFragment: String = ""

    private fun onBottomNavigationItemClicked(
        bottomMenuItem: BottomMenuItem,
        callback: (() -> Unit)? = null
    ) {
        // Taps are ignored while a switch is in progress or when the tapped tab is already
        // selected.
        if (!isTabSwitching && currentSelectedMenuItem != bottomMenuItem) {
            isTabSwitching = true
            currentSelectedMenuItem = bottomMenuItem
            callback?.invoke()
            changeSelectedBottomMenuItem()
            initBadges()
            // Passing false jumps straight to the page with no scroll animation.
            binding.pager.setCurrentItem(currentSelectedTabPosition, false)
            // isTabSwitching is cleared only when the posted runnable runs, after messages already
            // queued on the view. A second tap arriving before then is dropped.
            binding.pager.post {
                isTabSwitching = false
            }
        }
    }

    private var isTabSwitching = false

    override fun onCreate() {
        super.onCreate()
        accessViews {
            it.pager.apply {
                // The pager does not save or restore its own state. The starting page always comes
                // from currentSelectedTabPosition.
                isSaveEnabled = false
                // The order of this list must match the indexes in currentSelectedTabPosition: 0
                // home, 1 history, 2 cart, 3 menu.
                adapter =
                    MainPagerAdapter(this@MainFragment,
                        listOf(
                            HomeFragment(),
                            HistoryFragment().apply { setReferer(refererForHistoryFragment) },
                            BillCartFragment().apply {
                                refererForReportEvent = this@MainFragment.refererForReportEvent
                                productForReportEvent = this@MainFragment.productForReportEvent
                            },
                            MenuFragment()
                        )
                    )
                // Keeps ViewPager2's default, which sets no explicit offscreen page limit.
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                setCurrentItem(currentSelectedTabPosition, false)
                // Swiping is disabled, so pages change only through the bottom bar or back
                // handling.
                isUserInputEnabled = false
            }
            // The items are wired first, then the selection is drawn, then the asynchronous badge
            // fetches start.
            initBottomNavigation()
            changeSelectedBottomMenuItem()
            initBadges()
        }
    }

    override fun onBackPressed(): Boolean {
        // On any tab other than home, back switches to home and returns true to consume the event.
        // On home, the base class decides.
        return if (currentSelectedMenuItem != BottomMenuItem.HOME) {
            onBottomNavigationItemClicked(BottomMenuItem.HOME) {
                try {
                    (currentFragmentByPosition as? HomeFragment)?.onBottomMenuItemClicked()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackToFragment() {
        super.onBackToFragment()
        (currentFragmentByPosition as? BillCartFragment)?.onBackToFragment()
    }

    /**
     * Index into the adapter's page list. The when covers all four BottomMenuItem values, so
     * BILL_CART, for example, resolves to page 2.
     */
    val currentSelectedTabPosition: Int
        get() = when (currentSelectedMenuItem) {
            BottomMenuItem.HOME -> 0
            BottomMenuItem.HISTORY -> 1
            BottomMenuItem.BILL_CART -> 2
            BottomMenuItem.MENU -> 3
        }
}
