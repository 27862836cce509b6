/*
 * Builds the app's side menu screen: a fixed list of rows in a RecyclerView, a header filled from
 * the user's profile, and a click dispatcher that opens screens, sheets, links or system settings.
 * onCreate fills the list and starts two calls without waiting for them. The profile call fills
 * the header. The version-check call may insert an update row at index 1. The bills notification
 * row is re-bound on resume and after the permission result, since those settings can change
 * outside the app. menuItems and the adapter share one list, so inserts must be made to menuItems
 * and then reported to the adapter.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseMotionLayoutFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.FontScaleBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.security.SecurityFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment
import ir.elrira.networking.callGetProfileInfoV2
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.versioncontrol.VersionControlCore

import unnamed.ApiServer
import unnamed.CallStatus
import androidx.core.content.ContextCompat as ContextHelper
import unnamed.FragmentMenuMainContentBinding
import unnamed.FragmentMenuTopBinding
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.LogLevel
import unnamed.SettingsAdapter as MenuAdapter
import unnamed.SettingsItem as MenuIdentifier
import unnamed.MenuItemModel as MenuItem
import unnamed.CustomerInfo as ProfileInfo
import unnamed.R
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.SpanText as StyledText
import ir.elrira.ghabzino.model.vc.GetLastVersionOutput as VersionInfo
import ir.elrira.ghabzino.model.api.versionControl.VersionControlInput as VersionRequestInput
import unnamed.openUrl as bindUrl
import unnamed.changeVisibility
import unnamed.decodeString
import unnamed.AppUtils2.getSelectedTheme as getThemeMode
import unnamed.getUserToken as getToken
import unnamed.isPasswordSet as hasPassword
import unnamed.preferencesManager
import unnamed.saveSelectedTheme as setThemeMode
import unnamed.setupLayout

class MenuFragment : BaseMotionLayoutFragment<FragmentMenuMainContentBinding, FragmentMenuTopBinding>() {
    /**
     * Set only when the authentication screen is opened from the menu, so the profile is reloaded
     * once on return rather than on every return.
     */
    private var shouldUpdateUserAuthentication: Boolean = false
    /**
     * Backing list for the adapter; the version check later inserts into this same list.
     */
    private val menuItems: MutableList<MenuItem> = mutableListOf()
    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the fragment is started; launching it later is then allowed.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        updateNotificationStatus()
        // After a denial, a false rationale result is treated as a case where the system dialog
        // will no longer appear, so the user is sent to the app's notification settings instead.
        if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            openAppNotificationSettings()
        }
    }
    /**
     * Stays null until the version check finds a different version; UPDATE clicks do nothing
     * before then.
     */
    private var updateURL: String? = null
    override val topContentBinder: (LayoutInflater) -> FragmentMenuTopBinding get() =
        FragmentMenuTopBinding::inflate

    override val mainContentBinder: (LayoutInflater) -> FragmentMenuMainContentBinding get() =
        FragmentMenuMainContentBinding::inflate

    override val showBottomNavigation: Boolean get() {
        return false
    }

    override val showToolbar: Boolean get() {
        return false
    }

    /**
     * Order matters: the adapter must exist before the async profile and version callbacks touch
     * the list, and before updateNotificationStatus looks for the adapter.
     */
    override fun onCreate() {
        super.onCreate()
        setupMenuAdapter()
        initUserInfo()
        checkApplicationUpdateAvailable()
    }

    /**
     * Reloads the header only after a visit to the authentication screen, then clears the flag so
     * later returns skip the network call.
     */
    override fun onBackToFragment() {
        super.onBackToFragment()
        if (shouldUpdateUserAuthentication) {
            initUserInfo()
            shouldUpdateUserAuthentication = false
        }
    }

    override fun onResume() {
        super.onResume()
        // OS setting ممکنه خارج از اپ تغییر کرده باشه؛ وضعیت رو تازه کن
        updateNotificationStatus()
    }


    /**
     * Builds the RecyclerView once: a vertical divider, a fixed-size layout and 17 rows in display
     * order, with MESSAGES at index 2 and BILLS_NOTIFICATION at index 3.
     */
    private fun setupMenuAdapter() {
        val mainContentViewBinding = getMainContentViewBinding()
        mainContentViewBinding.rvMenu.apply {
            setupLayout()
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The non-null assertion throws if the divider drawable can't be loaded.
            divider.setDrawable(context.getDrawable(R.drawable.divider)!!)
            addItemDecoration(divider)
            setHasFixedSize(true)
            menuItems.addAll(
                listOf(
                    MenuItem(
                        MenuIdentifier.AUTHENTICATION, R.drawable.ic_authentication,
                        name = getString(R.string.menu_item_authentication)
                    ),
                    MenuItem(
                        MenuIdentifier.NAJI_WALLET, R.drawable.ic_wallet_new,
                        name = getString(R.string.menu_item_naji_wallet)
                    ),
                    MenuItem(
                        MenuIdentifier.MESSAGES, R.drawable.ic_messages, null,
                        getString(R.string.menu_item_message)
                    ),
                    MenuItem(
                        MenuIdentifier.BILLS_NOTIFICATION, R.drawable.ic_new_bill_notification,
                        name = getString(R.string.menu_item_bills_notification), hasSwitch = true
                    ),
                    MenuItem(
                        MenuIdentifier.DAY_NIGHT, R.drawable.ic_dark_mode,
                        name = getString(R.string.menu_item_day_night), hasSwitch = true
                    ),
                    MenuItem(
                        MenuIdentifier.FONT_SCALE, R.drawable.ic_change_font_size,
                        name = getString(R.string.menu_item_FONT_SCALE)
                    ),
                    MenuItem(
                        MenuIdentifier.SECURITY, R.drawable.ic_security_password,
                        name = getString(R.string.menu_item_SECURITY)
                    ),
                    MenuItem(
                        MenuIdentifier.SESSIONS, R.drawable.ic_active_sessions,
                        name = getString(R.string.menu_item_session)
                    ),
                    MenuItem(
                        MenuIdentifier.SUPPORT, R.drawable.ic_support,
                        name = getString(R.string.menu_item_support)
                    ),
                    MenuItem(
                        MenuIdentifier.RATE, R.drawable.ic_rate_application, R.color.color_primary,
                        getString(R.string.menu_item_rate)
                    ),
                    MenuItem(
                        MenuIdentifier.SHARE, R.drawable.ic_share,
                        name = getString(R.string.menu_item_share)
                    ),
                    MenuItem(
                        MenuIdentifier.ABOUT, R.drawable.ic_about_us,
                        name = getString(R.string.menu_item_about)
                    ),
                    MenuItem(
                        MenuIdentifier.ORG, R.drawable.ic_ghabzino_corporate,
                        name = getString(R.string.menu_item_org)
                    ),
                    MenuItem(
                        MenuIdentifier.INSTAGRAM, R.drawable.ic_about_us_instagram,
                        name = getString(R.string.menu_item_instagram)
                    ),
                    MenuItem(
                        MenuIdentifier.TWITTER, R.drawable.ic_about_us_twitter,
                        name = getString(R.string.menu_item_twitter)
                    ),
                    MenuItem(
                        MenuIdentifier.WEBSITE, R.drawable.ic_ghabzino_web,
                        name = getString(R.string.menu_item_website)
                    ),
                    MenuItem(
                        MenuIdentifier.LOGOUT, R.drawable.ic_logout,
                        name = getString(R.string.menu_item_logout)
                    ),
                )
            )
            // Clicks with a null item or identifier are dropped; every other click goes to
            // onClickHandler.
            adapter = MenuAdapter(mainActivity, menuItems) { item, _, _ ->
                item?.identifier?.let { onClickHandler(it) }
            }
            // Sized to the 17 rows present at setup so scrolling does not rebind them; a later
            // update row makes 18.
            setItemViewCacheSize(
                menuItems.size
            )

            // The summary arrives through a callback and is applied to the badge of the messages
            // row.
            AyanNotification.getNotificationsSummery { show, all, new ->
                updateMessageBadge(mainContentViewBinding, show, all, new)
            }
        }
    }

    /**
     * Updates the badge only when show is true; the all count is received but not used here.
     */
    private fun updateMessageBadge(
        binding: FragmentMenuMainContentBinding,
        show: Boolean,
        all: Long,
        new: Long,
    ) {
        if (show) {
            val adapter = binding.rvMenu.adapter as? MenuAdapter
            adapter?.let {
                val messageItem = it.menuItems.find { item ->
                    item.identifier == MenuIdentifier.MESSAGES
                }

                // Mutates the shared item in place, so the adapter sees the new count only after
                // it is told which rows changed.
                messageItem?.badgeCount = new

                // Messages sits at index 2 in the initial list, or at 3 once the update row is
                // inserted at 1, so refreshing positions 1 through 3 covers either layout.
                it.notifyItemChanged(1)
                it.notifyItemChanged(2)
                it.notifyItemChanged(3)
            }
        }
    }

    /**
     * Views are filled inside the profile callback, which runs after the network reply; the click
     * listeners below are set at once.
     */
    private fun initUserInfo() {
        getTopContentViewBinding().run {
            var firstName: String? = null
            var lastName: String? = null
            var nationalCode: String? = null
            getUserProfile {
                firstName = it.firstName
                lastName = it.lastName
                nationalCode = it.nationalID
                var mobileNumber = it.mobileNumber
                // Only +98 numbers are normalized: "+98 912 345 6789" becomes "0 912 345 6789" and
                // then "09123456789". Other numbers keep their spaces.
                val processedNumber = when {
                    mobileNumber.startsWith("+98") -> {
                        mobileNumber = mobileNumber.replace("+98", "0")
                        mobileNumber.replace(" ", "")
                    }

                    else -> mobileNumber
                }
                tvPhone.text = processedNumber

                // The name line is hidden unless both parts are non-empty, so a lone first name is
                // never shown.
                if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
                    getTopContentViewBinding().tvUserName.visibility = View.GONE
                } else {
                    getTopContentViewBinding().tvUserName.text = "$firstName $lastName"
                    getTopContentViewBinding().tvUserName.visibility = View.VISIBLE
                }

                // The authentication suggestion shows only while the profile reports a next access
                // level.
                tvSuggestAuthentication.changeVisibility(it.nextAccessLevel != null)
                tvAuthenticationStep.text =
                    getString(R.string.current_access_level, it.currentAccessLevel?.TitleSummary)

                // Saves the profile's mobile hash under the "mobileHash" preference key each time
                // the profile loads.
                preferencesManager.putString("mobileHash", it.mobileNumberHash)
            }

            imvUserInfoUsersList.visibility = View.GONE
            imvUserInfoUsersList.setOnClickListener { }
            imvUserInfoUserIdentifier.setOnClickListener {
                imvUserInfoUsersList.performClick()
            }
            tvUserName.setOnClickListener {
                imvUserInfoUsersList.performClick()
            }
            // Unlike the AUTHENTICATION menu row, this path does not set
            // shouldUpdateUserAuthentication, so the header is not reloaded on return.
            tvSuggestAuthentication.setOnClickListener {
                start(UserAccountAuthenticationFragment().apply {
                    referer = "menu"
                }, null)
            }

        }
    }

    /**
     * Calls back only on success with a non-null body; the loading UI, the failure UI and the
     * failure callback are all turned off, so a failed call leaves the header unchanged.
     */
    private fun getUserProfile(callback: (ProfileInfo) -> Unit) {
        ghabzinoApiServer2.callGetProfileInfoV2 {
            onSuccess = { output ->
                output?.let { callback(it) }
            }
            handleLoading = false
            handleFailure = false
            onFailure = { }
        }
    }


    /**
     * Maps each row identifier to one action; screen rows go through start with a null second
     * argument.
     */
    private fun onClickHandler(identifier: MenuIdentifier) {
        when (identifier) {
            MenuIdentifier.AUTHENTICATION -> {
                val fragment = UserAccountAuthenticationFragment()
                fragment.referer = "menu"
                // Set just before navigating so onBackToFragment reloads the profile when the user
                // comes back.
                shouldUpdateUserAuthentication = true
                start(fragment, null)
            }

            MenuIdentifier.SETTINGS -> {
                start(
                    SettingsFragment(), null
                )
            }

            MenuIdentifier.FONT_SCALE -> {
                FontScaleBottomSheet(mainActivity).show()
            }

            MenuIdentifier.NAJI_WALLET -> {
                start(
                    ChargeWalletFragment().apply {
                        // Passes false to setFromServiceResult on the wallet screen before it is
                        // started.
                        setFromServiceResult(false)
                    }, null)
            }

            MenuIdentifier.BILLS_NOTIFICATION -> {
                toggleBillNotifications()
            }

            MenuIdentifier.MESSAGES -> {
                start(
                    MessagesFragment(), null
                )
            }

            // The analytics event is reported before the launch attempt, so it is counted even if
            // no app can handle the store comment link.
            MenuIdentifier.RATE -> {
                AnalyticsEvents.GeneralEvents.reportRateAppEvent("menu", "yes")
                val mainActivity = mainActivity
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Builds a store comment deep link from this app's package name; if nothing
                // handles it, startActivity throws and a message is shown instead.
                intent.data = Uri.parse("myket://comment?id=" + mainActivity.packageName)
                try {
                    mainActivity.startActivity(intent)
                } catch (e: Exception) {
                    mainActivity.showMessage("\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0646\u0638\u0631 \u062e\u0648\u062f \u0628\u0627\u06cc\u062f \u0645\u0627\u06cc\u06a9\u062a \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0634\u062f\u0647 \u0628\u0627\u0634\u062f.")
                }
            }

            MenuIdentifier.SHARE -> {
                // Records the share, then lets the version control core share the app using the
                // activity's version control base URL.
                AnalyticsEvents.GeneralEvents.reportShareAppEvent()
                VersionControlCore
                    .getInstance(mainActivity.versionControlBaseUrl)
                    .shareApp(mainActivity)
            }

            MenuIdentifier.ABOUT -> {
                start(
                    AboutUsFragment(), null
                )
            }

            MenuIdentifier.ORG -> {
                start(
                    GhabzinoORGFragment(), null
                )
            }


            // Opens the app link first, with a call to the web address passed as the lambda
            // argument; the other links pass null there.
            MenuIdentifier.INSTAGRAM -> {
                "instagram://user?username=sampleapp".bindUrl(mainActivity) {
                    "https://www.instagram.com/sampleapp".bindUrl(mainActivity, null)
                }
            }

            MenuIdentifier.TWITTER -> {
                "https://twitter.com/sampleapp".bindUrl(mainActivity, null)
            }

            MenuIdentifier.WEBSITE -> {
                "https://sampleapp.example".bindUrl(mainActivity, null)
            }

            MenuIdentifier.PRIVACY_POLICY -> {
                "".bindUrl(mainActivity, null)
            }

            // Logout needs a confirmation: only the filled button calls logout with the "menu"
            // source, and the outlined button just closes the sheet.
            MenuIdentifier.LOGOUT -> {
                InfoBottomSheet(
                    activity = mainActivity,
                    title = "\u062a\u0648\u062c\u0647",
                    description = StyledText("\u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f"),
                    filledBtnText = "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628",
                    onFilledBtnClicked = { _ ->
                        logout("menu")
                    },
                    outlinedBtnText = "\u0627\u0646\u0635\u0631\u0627\u0641",
                    onOutlinedBtnClicked = { }
                ).show()
            }

            MenuIdentifier.DAY_NIGHT -> {
                val mainActivity = mainActivity
                // Toggles between the two stored values; any other value, such as an unset one,
                // becomes "light".
                val newTheme = when (getThemeMode(mainActivity)) {
                    "light" -> "dark"
                    "dark" -> "light"
                    else -> "light"
                }
                setThemeMode(mainActivity, newTheme)
                // The theme is applied by finishing the activity and starting a fresh
                // MainActivity, so this fragment is destroyed.
                mainActivity.finish()
                startActivity(Intent(mainActivity, MainActivity::class.java))
            }

            MenuIdentifier.SECURITY -> {
                // With a password set, the security screen opens only from the unlock sheet's
                // callback; the sheet is kept on the activity and the reference is cleared after
                // success.
                if (hasPassword()) {
                    mainActivity.enterPasswordBottomSheet = EnterPasswordBottomSheet(mainActivity) {
                        start(SecurityFragment(), null)
                        mainActivity.enterPasswordBottomSheet = null
                    }
                    mainActivity.enterPasswordBottomSheet?.show()
                } else {
                    start(SecurityFragment(), null)
                }
            }

            MenuIdentifier.SUPPORT -> {
                start(
                    SupportFragment(), null
                )
            }

            MenuIdentifier.SESSIONS -> {
                start(
                    SessionsFragment(), null
                )
            }

            MenuIdentifier.UPDATE -> {
                updateURL?.let {
                    it.bindUrl(mainActivity, null)
                }

            }
        }
    }

    /**
     * Asks the version control service for the latest version; a base URL decoded from an encoded
     * constant is used when the activity has none.
     */
    private fun checkApplicationUpdateAvailable() {
        val versionControlApi = ApiServer(
            mainActivity,
            { getToken() },
            mainActivity.versionControlBaseUrl
                ?: decodeString("aHR0cHM6Ly92ZXJzaW9uY29udHJvbC5pbmZyYS5heWFudGVjaC5pci9XZWJTZXJ2aWNlcy9BcHAuc3ZjLw=="),
            mainActivity.ayanCommonCallingStatus,
            120L,
            logLevel = LogLevel.DO_NOT_LOG
        )
        val callStatus = CallStatus<VersionInfo>().apply {
            successCallback = { result ->
                val receivedVersion = result.response?.parameters?.versionName
                if (receivedVersion != null && receivedVersion != VersionControlCore.getApplicationVersion(mainActivity)) {
                    updateURL = result.response?.parameters?.link
                    // Inserting at index 1 places the update row right under authentication and
                    // moves every later row down by one.
                    menuItems.add(
                        1,
                        MenuItem(
                            MenuIdentifier.UPDATE,
                            R.drawable.ic_update,
                            name = getString(R.string.menu_item_update),
                        )
                    )
                    (getMainContentViewBinding().rvMenu.adapter as? MenuAdapter)?.let { adapter ->
                        adapter.originalItems = menuItems
                        // Both adapter lists are pointed at the same shared list before the insert
                        // is reported, so the position given to notifyItemInserted matches.
                        adapter.menuItems = menuItems
                        adapter.notifyItemInserted(1)
                    }
                }
            }
            // Failures and status changes are ignored, so no update row appears when the check
            // fails.
            failureCallback = { }
            changeStatusCallback = { }
        }
        versionControlApi.ayanCall<VersionInfo>(
            callStatus,
            "GetLastVersion",
            VersionRequestInput(mainActivity)
        )
    }

    /**
     * Builds the general app details screen as a fallback and, on API 26 and above, prefers the
     * app's own notification settings screen.
     */
    private fun openAppNotificationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }

        val appNotifIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
        } else intent


        // If the preferred screen can't be opened, the app details screen is tried; a second
        // failure is only printed.
        try {
            startActivity(appNotifIntent)
        } catch (e: Exception) {
            try {
                startActivity(intent)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /** هندل اصلی کلیک منوی «مدیریت صورتحساب‌ها» */
    private fun toggleBillNotifications() {
        // Runtime notification permission exists only from API 33, so older versions go straight
        // to settings.
        if (Build.VERSION.SDK_INT >= 33) {
            val granted = ContextHelper.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (!granted) {
                // Returns after launching; the launcher callback refreshes the row and may open
                // settings once the user answers.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }
        openAppNotificationSettings()
    }

    /** وضعیتِ «مدیریت صورتحساب‌ها» را از سطحِ نوتیف سیستم/کانال اپ به روزرسانی کن */
    private fun updateNotificationStatus() {
        // اگر هنوز ویو/آداپتر آماده نیست، بیرون بیا
        if (view == null) return
        // Returns quietly when the view exists but the adapter isn't a MenuAdapter or isn't set
        // yet.
        val adapter = getMainContentViewBinding().rvMenu.adapter as? MenuAdapter ?: return

        // Looked up by identifier rather than a fixed position because the update row may have
        // moved this row from index 3 to 4.
        val idx = adapter.menuItems.indexOfFirst {
            it.identifier == MenuIdentifier.BILLS_NOTIFICATION
        }
        if (idx < 0) return
        // Only asks for a rebind; the adapter decides how the row shows the current notification
        // state.
        adapter.notifyItemChanged(idx)
    }
}
