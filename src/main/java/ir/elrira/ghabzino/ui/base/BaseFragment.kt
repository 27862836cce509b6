/*
 * Base fragment that builds a toolbar header and an optional bottom navigation footer around a
 * view binding. It passes through the host activity's cache servers, API clients and SDK, which
 * requires a BaseActivity host. Many helpers delegate to a MainActivity. At creation it sets up
 * the toolbar icons, tints and click hooks, and subclasses customize them by overriding the
 * visibility, drawable and tint properties. Each time the fragment becomes visible it reports a
 * screen view and hides the keyboard.
 */
package ir.elrira.ghabzino.ui.base

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import unnamed.ApiClient
import ir.elrira.ghabzino.model.enums.BottomMenuItem
import unnamed.CacheServer1
import unnamed.CacheServer2
import unnamed.CacheServer3
import unnamed.FooterInflater
import unnamed.HeaderInflater
import unnamed.KahrobaSDK
import unnamed.ToolbarBinding
import unnamed.getColorCompat
import androidx.viewbinding.ViewBinding
import unnamed.visible

abstract class BaseFragment<T : ViewBinding> : WhyGoogleFragment<T>() {
    private val bottomMenu = BottomMenuItem.HOME
    open val showBottomNavigation: Boolean = false
    var showMenuBadge: Boolean = false
    var showCartBadge: Boolean = false
    open val showToolbar: Boolean = true
    open val cartIconVisibility: Boolean = false
    open val helpIconVisibility: Boolean = true
    open val backIconVisibility: Boolean = true
    /**
     * On API level 29 and below a plain primary color is used. Newer versions use the splash
     * drawable.
     */
    override val defaultBackground: Int
        get() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) R.color.color_primary else R.drawable.splash_screen
    open val onCartIvClicked: () -> Unit = {
    }
    open val cartIvDrawable: Int = R.drawable.ic_cart_top_app_bar
    open val helpIvDrawable: Int = R.drawable.ic_help
    /**
     * These accessors cast the host to BaseActivity, so they fail if the fragment is detached or
     * hosted by another activity type.
     */
    val cacheServer1: CacheServer1
        get() = (activity as BaseActivity<*>).cacheServer1
    val cacheServer2: CacheServer2
        get() = (activity as BaseActivity<*>).cacheServer2
    val cacheServer3: CacheServer3
        get() = (activity as BaseActivity<*>).cacheServer3
    val ghabzinoApiServer1: ApiClient
        get() = (activity as BaseActivity<*>).ghabzinoApiServer1
    val ghabzinoApiServer2: ApiClient
        get() = (activity as BaseActivity<*>).ghabzinoApiServer2
    val ghabzinoApiServer3: ApiClient
        get() = (activity as BaseActivity<*>).ghabzinoApiServer3
    val ghabzinoApiServer4: ApiClient
        get() = (activity as BaseActivity<*>).ghabzinoApiServer4
    val kahrobaSDK: KahrobaSDK?
        get() = (activity as BaseActivity<*>).kahrobaSDK

    /**
     * The header is inflated only when showToolbar is true, and the footer only when
     * showBottomNavigation is true.
     */
    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = if (showToolbar) HeaderInflater else null
    override val footerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = if (showBottomNavigation) FooterInflater else null

    fun getColor(@ColorRes id: Int): Int {
        return getColorCompat(mainActivity, id)
    }

    fun getDimensionInt(@DimenRes id: Int): Int = mainActivity.resources.getDimension(id).toInt()

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return mainActivity.getDrawable(id)
    }

    open fun onBottomMenuItemClicked() {}

    override fun onCreate() {
        super.onCreate()
        // A clickable root consumes taps, so they do not pass through to views underneath this
        // fragment.
        binding.root.isClickable = true
        if (showToolbar) {
            initToolbar()
        }
    }

    open fun onHelpClicked() {}

    override fun onFragmentVisible() {
        // The screen view is reported before the parent's visibility handling runs. The keyboard
        // is hidden after it.
        AnalyticsEvents.GeneralEvents.reportScreenViewEvent(javaClass.simpleName)
        super.onFragmentVisible()
        hideKeyboard()
    }


    /**
     * Does nothing unless the header is a ToolbarBinding.
     */
    private fun initToolbar() {
        (headerBinding as? ToolbarBinding)?.apply {
            if (cartIconVisibility) {
                mainActivity.paymentQueue?.fetchLastPaymentQueue {
                    // The badge shows only when the last payment queue is non-empty and the
                    // default cart drawable is in use. For example, two queued objects show it,
                    // while a null queue counts as size 0 and hides it.
                    val badgeVisibility = (it?.queueObjects?.size
                        ?: 0) != 0 && cartIvDrawable == R.drawable.ic_cart_top_app_bar
                    cartBadge.visible = badgeVisibility
                }
            }
            // One tint is applied to the back, cart and help icons and to the title text.
            val foreground = toolbarForegroundTint
            val background = R.color.transparent
            val title = titleTv
            val backIv = backIv
            val helpIv = helpIv
            val cartIv = cartIv
            toolbarRoot.setBackgroundResource(background)

            cartBadge.visible = false

            backIv.visible = backIconVisibility
            backIv.imageTintList = ColorStateList.valueOf(foreground)
            backIv.setOnClickListener {
                onBackPressed()
            }

            cartIv.setImageResource(cartIvDrawable)
            cartIv.visible = cartIconVisibility
            cartIv.imageTintList = ColorStateList.valueOf(foreground)
            cartIv.setOnClickListener {
                onCartIvClicked()
            }

            helpIv.setImageResource(helpIvDrawable)
            helpIv.visible = helpIconVisibility
            helpIv.imageTintList = ColorStateList.valueOf(foreground)
            helpIv.setOnClickListener {
                onHelpClicked()
            }

            title.setTextColor(ColorStateList.valueOf(foreground))
            // The title is cleared here, and subclasses set their own text afterwards.
            title.text = ""
        }
    }

    fun getFragmentByProductName(productName: String): BaseFragment<*> {
        return mainActivity.getFragmentByProductName(productName)
    }

    fun hideKeyboard(view: View? = null) {
        mainActivity.hideKeyboard(view)
    }

    fun showKeyboard(view: View? = null) {
        mainActivity.showKeyboard(view)
    }

    fun popWithoutAnimation(duration: Long = 0) {
        mainActivity.popWithoutAnimation(duration)
    }

    override fun onBackPressed(): Boolean {
        // An unknown fragment count is treated as 1. With two or more fragments the stack is
        // popped and the press is consumed, and otherwise the parent decides.
        return if ((fragmentCount ?: 1) > 1) {
            pop()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * White by default. Override it when the screen background needs a different contrast.
     */
    open val toolbarForegroundTint: Int
        get() = getColor(R.color.white)

    fun handleVPN(block: () -> Unit) {
        mainActivity.handleVPN(block)
    }

    fun logout(eventReferer: String) {
        mainActivity.logout(eventReferer)
    }

    // Falls back to a new MainActivity instance when no hosting MainActivity can be found
    val mainActivity: MainActivity
        get() = (activity as? MainActivity) ?: (context as? MainActivity) ?: (requireContext() as? MainActivity) ?: (requireActivity() as? MainActivity)
        ?: MainActivity()
}
