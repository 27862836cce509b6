/*
 * Builds the menu screen: the stored username, the user's full name and a list of menu entries
 * whose clicks are logged and dispatched through performActionOnDrawerItemClick. LockManager holds
 * the username and full name. The profile call saves the name there, so later visits show it
 * without a network request. onCreateView marks tab 0, onCreate builds the list and username row,
 * and onFragmentVisible refreshes unread counts and the full name on every visit.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.reflect.TypeToken

import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentMenuBinding
import ir.elrira.ghabzino.model.api.GetProfileInfoOutput
import ir.elrira.ghabzino.model.constant.performActionOnDrawerItemClick
import ir.elrira.ghabzino.ui.adapter.MenuAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.fragment.drawer.ProfileFragment
import ir.elrira.whygoogle.fragment.FragmentTransactionAnimation
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.initialize

import manager.LockManager

import unnamed.AnalyticsLogger

class MenuFragment : AyanFragment<FragmentMenuBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    override fun getFragmentTransactionAnimation(context: Context): FragmentTransactionAnimation? {
        return null
    }

    /**
     * The getter always returns the same title and the setter discards any assigned value, so the
     * title cannot be changed.
     */
    override var pageTitle: String
        get() = "منو"
        set(value) {}

    override fun showBottomNavigation(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so tab position 0 is selected again each time this screen
        // is rebuilt.
        AyanFragment.setSelectedTabPosition(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setupMenuAdapter()
        accessViews {
            txtUsername.text = LockManager.getUsername()
            usernameLayout.setOnClickListener {
                AnalyticsLogger.logEvent("username_click")
                this@MenuFragment.navigateTo(ProfileFragment())
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The adapter is created once in onCreate, so unread counts are refreshed here each time
        // the screen is shown; any other adapter type is left alone.
        binding.menuRcl.adapter?.let {
            if (it is MenuAdapter) it.updateUnreadCounts()
        }
        mainActivity()
        // An empty cached name triggers the profile call; once a call succeeds, the saved name is
        // shown directly on later visits.
        if (LockManager.getFullName().isEmpty()) getUserProfile()
        else binding.txtFullName.text = LockManager.getFullName()
    }

    private fun getUserProfile() {
        val api = ghabzinoApi2
        val status = AyanCallStatus<GetProfileInfoOutput> {
            success {
                it.response?.parameters?.apply {
                    // Both parts must be non-empty; otherwise nothing is shown or saved, and the
                    // next visit asks again.
                    if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                        binding.txtFullName.text = "$firstName $lastName"
                        mainActivity()
                        LockManager.setFullName("$firstName $lastName")
                    }
                }
            }
            changeStatus { }
            failure { }
        }
        // Read before any refresh, so the deferred call inside the refresh callback uses the base
        // URL captured at this moment.
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first; the call is made once the refresh completes
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A missing or empty token skips the refresh and falls through to the direct call
            // below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<GetProfileInfoOutput>() {},
                        status,
                        "GetProfileInfo",
                        null,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here keeps the direct call below from running in addition to the one
                // queued after the refresh.
                return
            }
        }
        api.callSite(
            object : TypeToken<GetProfileInfoOutput>() {},
            status,
            "GetProfileInfo",
            null,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    private fun setupMenuAdapter() {
        accessViews {
            menuRcl.initialize()
            menuRcl.addDivider(R.drawable.divider)
            menuRcl.setHasFixedSize(true)
            menuRcl.isNestedScrollingEnabled = false

            // List order is display order: 21 entries, six of them the literal "separator".
            val menuItems = listOf(
                "به روز رسانی",
                "پیام‌ها",
                "پشتیبانی",
                "separator",
                "حالت شب",
                "تغییر اندازه متن",
                "رمز عبور و امنیت",
                "separator",
                "دستگاه‌های فعال",
                "separator",
                "امتیاز به برنامه",
                "اشتراک‌گذاری",
                "separator",
                "درباره قبضینو",
                "اینستاگرام",
                "توییتر",
                "وب سایت",
                "قبضینو سازمانی",
                "separator",
                "خروج از حساب کاربری",
                "separator"
            )
            // The activity is fetched when an item is clicked, not when the adapter is built; a
            // null item is logged but triggers no action.
            menuRcl.adapter = MenuAdapter(mainActivity(), menuItems) { item, _, _ ->
                AnalyticsLogger.logEvent("Menu_${item}")
                val activity = mainActivity()
                item?.performActionOnDrawerItemClick(activity)
            }
            // With a cache size equal to the 21 entries, RecyclerView can keep every off-screen
            // item view without rebinding it.
            menuRcl.setItemViewCacheSize(menuItems.size)
        }
    }
}
