/*
 * Serves as the base for every screen hosted in MainActivity, building the header and bottom bar
 * from overridable show* flags and wiring their buttons. onViewCreated runs a fixed order:
 * subscribe the basket badge to the activity's payment queue, set up the header, then either
 * follow a pending call intent to HistoryFragment or build the tab bar, and finally add a bottom
 * shadow. The companion holds the selected tab and a tap gate that all instances share. Thin
 * wrappers cover navigation, keyboard handling, API access through the application, host messages
 * and a toll-bill payment call that refreshes an expired user token first.
 */
package ir.elrira.ghabzino.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import analytics.AnalyticsLogger
import com.google.gson.reflect.TypeToken
import databinding.FooterBinding
import databinding.HeaderBinding
import helper.CacheStore
import helper.CallIntentHelper
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.ayanModel.GenericOutput
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.FreewayBillToPay
import ir.elrira.ghabzino.model.api.FreewayTollBillDirectPaymentInput
import ir.elrira.ghabzino.model.api.FreewayTollBillDirectPaymentOutput
import unnamed.PaymentQueueBase as PaymentQueueOutput
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.adapter.BottomNavigationAdapter
import ir.elrira.ghabzino.model.applogic.home.BottomNavigationItem
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment as BillBasketFragment
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.roots.MainFragment
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment
import ir.elrira.ghabzino.ui.fragment.roots.MyBillsFragment
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.FragmentTransactionAnimation
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.elrira.whygoogle.helper.ThreadHelper
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setItemCount
import unnamed.ViewVisibility.setVisible
import ir.elrira.whygoogle.helper.show
import java.io.Serializable
import androidx.viewbinding.ViewBinding
import navigation.NavigationMode
import util.ScreenNames

/**
 * Screens implement it with their own ViewBinding type, and they customise the chrome by
 * overriding the show* methods and pageTitle.
 */
abstract class AyanFragment<T : ViewBinding> : WhyGoogleFragment<T>(), Serializable {

    /**
     * Shown as the header title, and also put into analytics event names through
     * getProductSimpleName.
     */
    abstract var pageTitle: String

    companion object {
        /**
         * Lives in the companion, so every screen reads the same value; manageFooter passes it to
         * the tab adapter as the highlighted item.
         */
        private var selectedTabPosition = -1
        /**
         * Shared tap gate for the tab bar: each tap clears it, and a delayed task sets it again,
         * so taps that arrive in between are dropped.
         */
        private var isFooterActive = true

        fun setSelectedTabPosition(position: Int) {
            selectedTabPosition = position
        }

        fun getSelectedTabPosition(): Int {
            return selectedTabPosition
        }

        fun setFooterActive(isActive: Boolean) {
            isFooterActive = isActive
        }

        fun isFooterActive(): Boolean {
            return isFooterActive
        }
    }

    /**
     * When true, headerInflater returns null even if showToolbar() is true, so a screen nested in
     * a tab gets no header of its own.
     */
    var insideTab = false
    var updateActivity = true

    /**
     * These flags are read in onViewCreated and in the inflater getters; by default only the
     * toolbar and the basket icon are on.
     */
    open fun showToolbar(): Boolean {
        return true
    }

    open fun showBottomNavigation(): Boolean {
        return false
    }

    open fun showHelpIcon(): Boolean {
        return false
    }

    open fun showSearchIcon(): Boolean {
        return false
    }

    open fun showBasketIcon(): Boolean {
        return true
    }

    open fun showDeleteAllMessagesBtn(): Boolean {
        return false
    }

    open fun showShareIcon(): Boolean {
        return false
    }

    open fun showFilterIcon(): Boolean {
        return false
    }

    /**
     * Shared handler for the help, delete-all, share and filter buttons; a screen that shows any
     * of them overrides it.
     */
    open fun getToolbarAction() {}

    /**
     * Throws if the fragment is detached or if the host is not a MainActivity.
     */
    fun mainActivity(): MainActivity {
        return requireActivity() as MainActivity
    }

    /** The older screens' form of accessViews: a block (such as FocusCityCodeAction) that takes the screen's views. */
    fun WhyGoogleFragment<T>.accessViews(block: (T) -> Unit) = block(binding)

    /** The same host under the name the older login screens use. */
    fun getMainActivity(): MainActivity = mainActivity()

    /** Starts fragment above this screen. */
    fun navigate(fragment: WhyGoogleFragment<*>) = start(fragment)
    fun navigateTo(fragment: WhyGoogleFragment<*>) = start(fragment)

    /**
     * More aliases of start, kept for callers that use these names.
     */
    fun startFragment(fragment: WhyGoogleFragment<*>) = start(fragment)
    fun goToFragment(fragment: WhyGoogleFragment<*>) = start(fragment)

    /** Starts this (a new screen) above the screen it is called in. */
    @JvmName("navigateFragment")
    fun WhyGoogleFragment<*>.navigate() = this@AyanFragment.start(this)

    /** Starts fragment as replaceFragment does (as the only screen, with clearStack or cleanAllBackStack). */
    fun navigate(fragment: WhyGoogleFragment<*>, clearStack: Boolean, cleanAllBackStack: Boolean, navigationMode: NavigationMode) =
        replaceFragment(fragment, clearStack, cleanAllBackStack, navigationMode)

    /** Pops the screens above the topmost one of fragmentClass (all but the first when none is of it). */
    fun popTo(fragmentClass: Class<*>) {
        // Returns without popping when there is no host activity.
        val host = whyGoogleActivity ?: return
        // Worked example: for stack [A, B, C, D] and class B, keep is 1 and 4 - 1 - 1 = 2 pops
        // leave [A, B]; with no match, -1 is raised to 0.
        val keep = host.fragmentStack.indexOfLast { fragmentClass.isInstance(it) }.coerceAtLeast(0)
        repeat(host.fragmentStack.size - 1 - keep) { host.pop() }
    }

    /**
     * A null inflater means the base class adds no header or footer, so the show* flags decide
     * whether these views exist at all.
     */
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = if (showToolbar() && !insideTab) HeaderBinding::inflate else null
    override val footerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = if (showBottomNavigation()) FooterBinding::inflate else null

    override fun onBackPressed(): Boolean {
        // The elvis binds before the comparison, so a null count counts as 1 and goes to the base
        // handling; after a pop the press is reported as consumed.
        if (fragmentCount ?: 1 > 1) {
            pop()
        } else {
            return super.onBackPressed()
        }
        return true
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Each "Fragment" in the class name is removed; for example, HistoryFragment is logged as
        // "screen_History".
        AnalyticsLogger.logScreen("screen_" + javaClass.simpleName.replace("Fragment", ""))
        hideKeyboard()
    }

    /**
     * The safe cast skips the basket subscription on any host that is not a MainActivity, while
     * manageFooter still needs a MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.paymentQueue?.observe { updateBasketBadge(it) }

        if (showToolbar())
            manageHeader()
        if (showBottomNavigation()) {
            val mainActivity = mainActivity()
            // The pending flag is cleared before the replace, so the tab screen that is opened
            // next does not redirect again; this instance builds no tab bar.
            if (CallIntentHelper.isCallIntentPending(mainActivity)) {
                CallIntentHelper.setCallIntentPending(mainActivity, false)
                mainActivity.replaceFragment(HistoryFragment(), true, false, NavigationMode.NORMAL)
            } else {
                manageFooter()
            }
        }

        if (showBottomNavigation())
            hackShadow()

    }

    /**
     * The focus request and the showSoftInput call both run inside ThreadHelper.execute.
     */
    fun showKeyboard(view: View) {
        ThreadHelper.execute {
            view.requestFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * When no view is passed, the window token comes from the focused view, or from a new View
     * when nothing has focus.
     */
    fun hideKeyboard(view: View? = null) {
        ThreadHelper.execute {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var focusedView = requireActivity().currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (focusedView == null) {
                focusedView = View(activity)
            }
            // An explicitly passed view always takes precedence over the focused one.
            imm.hideSoftInputFromWindow((view ?: focusedView).windowToken, 0)
        }
    }

    /**
     * Sends the FreewayTollBillDirectPayment request through ghabzinoApi2; the success handler
     * does nothing with the output.
     */
    fun onlinePaymentBills(bills: List<FreewayBillToPay>) {
        val api = ghabzinoApi2
        val input = FreewayTollBillDirectPaymentInput(bills)
        val callStatus = AyanCallStatus<FreewayTollBillDirectPaymentOutput> {
            success { }
        }
        // Read before any refresh, so that the call made in the refresh callback targets the same
        // base URL as the direct call.
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired user token is refreshed first and the call is sent once that is done
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // The refresh path runs only if the token is invalid, a refresh function exists and
            // the token is non-empty; in every other case the call is sent directly.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                            object : TypeToken<GenericOutput<FreewayTollBillDirectPaymentOutput>>() {},
                            callStatus,
                            "FreewayTollBillDirectPayment",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                    )
                }
                // Stops here, so the request is sent once, from the refresh callback, and not a
                // second time below.
                return
            }
        }
        api.callSite(
                object : TypeToken<GenericOutput<FreewayTollBillDirectPaymentOutput>>() {},
                callStatus,
                "FreewayTollBillDirectPayment",
                input,
                null,
                true,
                null,
                defaultBaseUrl
        )
    }

    // Adds a faint shadow strip at the bottom of the parent layout
    private fun hackShadow() {
        (binding.root.parent as? RelativeLayout)?.apply {
            addView(
                    View(requireActivity()).apply {
                        // Spans the full width, is margin_8 tall and is pinned to the parent's
                        // bottom edge.
                        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this@AyanFragment.resources.getDimensionPixelSize(R.dimen.margin_8)).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        alpha = .03f
                        setBackgroundResource(R.drawable.bottom_shadow)
                    }
            )
        }
    }

    /**
     * These getters throw if the fragment is detached; they read the application, as AyanActivity does.
     */
    val cache: CacheStore get() = (requireActivity().application as GhabzinoApplication).cache
    /**
     * Each getter makes a fresh lookup through the application on every access, and none of them
     * caches the instance.
     */
    val ghabzinoApi: AyanApi get() = (requireActivity().application as GhabzinoApplication).ghabzinoApi
    val ghabzinoApi2: AyanApi get() = (requireActivity().application as GhabzinoApplication).ghabzinoApi2
    val ghabzinoShaparakApi: AyanApi get() = (requireActivity().application as GhabzinoApplication).ghabzinoShaparakApi

    /** The same, under the getter names the older screens call (a JVM name of their own: the properties hold theirs). */
    @JvmName("cacheStore") fun getCache() = cache
    @JvmName("ghabzinoApiClient") fun getGhabzinoApi() = ghabzinoApi
    @JvmName("ghabzinoApi2Client") fun getGhabzinoApi2() = ghabzinoApi2

    /**
     * Runs only from onViewCreated when showToolbar() is true, and only if the inflated header is
     * a HeaderBinding.
     */
    private fun manageHeader() {
        (headerBinding as? HeaderBinding)?.apply {
            setVisible(toolbarLl, showToolbar())
            titleTv.text = pageTitle
            // With more than one screen on the stack, the icon acts as back and logs
            // back_<product>_<screen>; on the first screen it shows the logo and only logs a tap.
            if (fragmentCount ?: 1 > 1) {
                backIv.setImageResource(R.drawable.ic_arrow_forward)
                backIv.setOnClickListener {
                    AnalyticsLogger.logEvent("back_" + pageTitle.getProductSimpleName() + "_" + ScreenNames.screenName(this@AyanFragment))
                    onBackPressed()
                }
            } else {
                backIv.setImageResource(R.drawable.ic_logo)
                backIv.setOnClickListener {
                    AnalyticsLogger.logEvent("toolbar_logo")
                }
            }
            // Each optional toolbar control is shown or hidden from its matching show* method, and
            // those methods are read once when the header is set up.
            setVisible(basketRl, showBasketIcon())
            setVisible(helpIv, showHelpIcon())
            setVisible(deleteAllMessagesTv, showDeleteAllMessagesBtn())
            setVisible(searchIv, showSearchIcon())
            setVisible(shareIv, showShareIcon())
            setVisible(filterIv, showFilterIcon())

            helpIv.setOnClickListener {
                AnalyticsLogger.logEvent("help_" + pageTitle.getProductSimpleName() + "_" + ScreenNames.screenName(this@AyanFragment))
                getToolbarAction()
            }
            deleteAllMessagesTv.setOnClickListener { getToolbarAction() }
            basketRl.setOnClickListener {
                AnalyticsLogger.logEvent("basket_" + pageTitle.getProductSimpleName() + "_" + ScreenNames.screenName(this@AyanFragment))
                // The basket is added above the current screen, so back returns here.
                addFragment(BillBasketFragment())
            }
            shareIv.setOnClickListener { getToolbarAction() }
            filterIv.setOnClickListener {
                AnalyticsLogger.logEvent("filter")
                getToolbarAction()
            }
        }
    }

    /**
     * Uses the host's VPN handling, trying AyanActivity first and then BaseActivity; if the host
     * is neither, block is not run here.
     */
    fun handleVPN(block: () -> Unit) {
        (requireActivity() as? AyanActivity<*>)?.handleVPN(block) ?: (requireActivity() as? BaseActivity<*>)?.handleVPN(block)
    }

    private fun manageFooter() {
        (footerBinding as? FooterBinding)?.apply {
            val context = mainActivity()
            // The list order fixes the tab positions: 0 menu, 1 my bills, 2 history, 3 home, and
            // the when below follows that order.
            val items = listOf(
                    BottomNavigationItem("منو", R.drawable.ic_menu_selected, R.drawable.ic_menu_unselected),
                    BottomNavigationItem("قبض\u200cهای من", R.drawable.ic_my_bills_selected, R.drawable.ic_my_bills_unselected),
                    BottomNavigationItem("سوابق", R.drawable.ic_history_selected, R.drawable.ic_history_unselected),
                    BottomNavigationItem("صفحه اصلی", R.drawable.ic_home_selected, R.drawable.ic_home_unselected)
            )
            bottomNavigationRv.setItemCount(items.size)
            bottomNavigationRv.adapter = BottomNavigationAdapter(context, items) { _, _, position ->
                // Ignore taps until the previous tab switch has settled
                if (isFooterActive()) {
                    // Only runs while the gate is open, and it replaces the screen with clearStack
                    // set, so the chosen tab becomes the new root.
                    replaceFragment(
                            when (position) {
                                0 -> MenuFragment()
                                1 -> MyBillsFragment()
                                2 -> HistoryFragment()
                                else -> MainFragment()
                            },
                            true,
                            false,
                            NavigationMode.NORMAL
                    )
                }
                // The gate closes after every tap, including ignored ones, and opens again once
                // ThreadHelper.postDelayed runs.
                setFooterActive(false)
                ThreadHelper.postDelayed { setFooterActive(true) }
            }.apply {
                setSelectedItemPosition(getSelectedTabPosition())
            }
        }
    }

    /**
     * With no argument, it plays a sequential set in which bounds change first and then views fade
     * in; any given transition is used as it is.
     */
    fun delayedTransition(transitionSet: Transition? = null) {
        when (transitionSet) {
            null -> TransitionSet().apply {
                setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
            }
            else -> transitionSet
        }.run {
            // Animates the next layout change under the binding root, which must be a ViewGroup or
            // the cast throws.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, this)
        }
    }

    /**
     * MainFragment draws its own badge through updateBasketBadgeCount, while every other screen
     * writes to the header badge.
     */
    fun updateBasketBadge(paymentQueueOutput: PaymentQueueOutput?) {
        when (this) {
            is MainFragment -> updateBasketBadgeCount(paymentQueueOutput)
            else ->
                (headerBinding as? HeaderBinding)?.apply {
                    // A null queue output leaves the badge as it was, and a count of zero hides
                    // it.
                    paymentQueueOutput?.apply {
                        if (totalBillsCount != 0L) {
                            basketBadgeTv.show()
                            basketBadgeTv.text = totalBillsCount.let {
                                // Worked example: 42 shows as "42", while 150 shows as "150+"
                                // because the full count is kept and only a plus sign is appended.
                                if (it <= 99)
                                    totalBillsCount.toString()
                                else
                                    totalBillsCount.toString() + "+"
                            }
                        } else basketBadgeTv.hide()
                    }
                }
        }
    }

    /**
     * Same host fallback as handleVPN: AyanActivity first, then BaseActivity, and if the host is
     * neither, nothing is shown.
     */
    fun showMessage(message: String) {
        (activity as? AyanActivity<*>)?.showMessage(message) ?: (activity as? BaseActivity<*>)?.showMessage(message)
    }

    /**
     * The first screen gets no animation, because a null fragment count counts as 0; the cast
     * throws if the context is not a WhyGoogleActivity.
     */
    override fun getFragmentTransactionAnimation(context: Context) = if ((context as WhyGoogleActivity<*>).fragmentCount ?: 0 > 0)
        FragmentTransactionAnimation(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
                R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit
        )
    else null
}
