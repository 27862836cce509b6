/*
 * Builds the home screen's section list once the remote app config arrives, and shows a shimmer
 * placeholder until then. The config callback sets up the list, stores the call-center number and
 * the USSD flag in the shared `PreferencesStore`, loads the frame and header images, places the
 * popular-services and banner sections in front of the catalog sections, and then may ask for
 * notification permission. A separate profile request identifies the user to Rudder. The header
 * icons scroll the list to fixed section positions with `SectionScroller` and collapse the bottom
 * bar. A touch, a pause or a bottom-menu tap stops that scroll and turns nested scrolling back on.
 * A stored prompt count decides when the permission dialog is shown.
 */
package ir.elrira.ghabzino.ui.fragment.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderTraits
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.networking.callGetProfileInfoV2
import java.util.ArrayList
import unnamed.Banner
import unnamed.BannerSection
import unnamed.ConfigFile
import unnamed.HomeBinding
import unnamed.HomeSectionAdapter
import unnamed.JsonConverter
import unnamed.ValueHolder as PreferencesStore
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.SectionScroller
import unnamed.TaggedSection
import unnamed.changeVisibility
import unnamed.collapseBottomBar
import unnamed.expandBottomBar
import unnamed.setTransitionEnabled
import unnamed.disableAnimations
import unnamed.fetchAppConfig
import unnamed.getPromptCount
import unnamed.loadImage
import unnamed.setPromptCount

class HomeFragment : BaseFragment<HomeBinding>() {
    /**
     * `initSections` first fills this list from the catalog, and then `getBasicInfo` inserts two
     * sections at indices 0 and 1, so the header scroll targets count those two inserted entries.
     */
    private var homeSections: MutableList<TaggedSection<*>> = mutableListOf()
    /**
     * It is registered as a field initializer because the Activity Result API needs registration
     * to happen before the fragment is started.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            // Only a denied notification permission counts as "Don't Allow"
            var allowed = true
            for (entry in isGranted) {
                if (Manifest.permission.POST_NOTIFICATIONS.contains(entry.key) && !entry.value) {
                    allowed = false
                }
            }
            // Allowing sets the count to 0, and `checkNotificationPermissionStatus` never prompts
            // or counts at 0; denying moves it up by one, or back to 0 from 5 or more. For
            // example, a denial at 1 gives 2, later loads raise it to 3, 4 and 5, the prompt at 5
            // is shown, and a second denial gives 0.
            if (allowed) {
                AnalyticsEvents.HomeEvents.reportPushPermissionEvent(getPromptCount(), "Allow")
                setPromptCount(0)
            } else {
                AnalyticsEvents.HomeEvents.reportPushPermissionEvent(getPromptCount(), "Don't Allow")
                if (getPromptCount() >= 5) {
                    setPromptCount(0)
                } else setPromptCount(getPromptCount() + 1)
            }
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeBinding
        get() = HomeBinding::inflate

    override val showBottomNavigation: Boolean
        get() = false
    override val showToolbar: Boolean
        get() = false

    /**
     * The scroll to the top runs only after any section scroll in progress is stopped and the
     * bottom bar is expanded.
     */
    override fun onBottomMenuItemClicked() {
        super.onBottomMenuItemClicked()
        stopSectionScroll()
        binding.ahmdsMotionContainer.expandBottomBar()
        binding.ahmdsRvHome.smoothScrollToPosition(0)
    }

    override fun onCreate() {
        super.onCreate()
        // The placeholder is shown before both requests start; the config and profile calls do not
        // depend on each other.
        showShimmer()
        getBasicInfo()
        updateProfileInfo()
    }

    private fun getBasicInfo() {
        // All view setup happens inside this callback, so the list gets its adapter, listeners and
        // sections only after the config arrives.
        fetchAppConfig(cacheServer2.apiServer) { data ->
            hideShimmer()
            initViews()
            // The config body arrives as a JSON string field, which is decoded here into
            // `ConfigFile`.
            val configFile = JsonConverter().fromJson(ConfigFile::class.java, data.ConfigFile)

            val callCenterContext: Context = mainActivity
            val callCenterPhoneNumber = configFile.CallCenterPhoneNumber
            // If there is no shared store yet, one is created over the app's package-named
            // preferences in mode 0 (`MODE_PRIVATE`) and saved as the instance.
            var callCenterPreferences = PreferencesStore.instance
            if (callCenterPreferences == null) {
                callCenterPreferences = PreferencesStore(11, false)
                callCenterPreferences.sharedPreferences =
                    callCenterContext.getSharedPreferences(callCenterContext.packageName, 0)
                PreferencesStore.instance = callCenterPreferences
            }
            callCenterPreferences.put("callCenterPhoneNumber", callCenterPhoneNumber)

            data.ApplicationFrameImageLink?.let { applicationFrameImageLink ->
                loadImage(
                    from = applicationFrameImageLink,
                    imageView = binding.ahmdsIvAppFrame
                )
            }
            data.ApplicationHeaderImageLink?.let { applicationHeaderImageLink ->
                loadImage(
                    from = applicationHeaderImageLink,
                    imageView = binding.ahmdsIvAppHeader
                )
            }

            val ussdContext: Context = mainActivity
            val disableUssdPayment = configFile.DisableUssdPayment
            // The same lazy creation as above, so this one usually finds the instance set a few
            // lines earlier.
            var ussdPreferences = PreferencesStore.instance
            if (ussdPreferences == null) {
                ussdPreferences = PreferencesStore(11, false)
                ussdPreferences.sharedPreferences =
                    ussdContext.getSharedPreferences(ussdContext.packageName, 0)
                PreferencesStore.instance = ussdPreferences
            }
            ussdPreferences.put("ussdPaymentIsDisable", disableUssdPayment)

            val sections = binding.ahmdsRvHome.adapter
            // The popular and banner sections go at fixed indices 0 and 1, ahead of the catalog
            // sections; the adapter then gets the same list as both items and sections, and the
            // whole list is redrawn.
            if (sections is HomeSectionAdapter) {
                homeSections.add(0, ProductStatusProvider.getPopularProductsSection(mainActivity, data.TopMostUsedServices))

                //Find Banner
                val bannerList = ArrayList<Banner>()
                bannerList.addAll(configFile.Banners)
                homeSections.add(1, BannerSection(bannerList))

                sections.setItems(homeSections)
                sections.setAdapterSections(homeSections)
                sections.notifyDataSetChanged()
            }
            // This is reached only when the config request succeeds, after the list has been
            // filled.
            checkNotificationPermissionStatus()
        }
    }

    private fun updateProfileInfo() {
        // The user is identified only when the profile has a non-empty `uniqueID`, and nothing
        // happens when the output is null or there is no Rudder instance.
        ghabzinoApiServer2.callGetProfileInfoV2 {
            success { output ->
                if (output != null) {
                    val uniqueID = output.uniqueID
                    if (!uniqueID.isNullOrEmpty()) {
                        //identifying the user on rudder
                        val traitBuilder = RudderTraits()
                        traitBuilder.put("platform_android", true)
                        traitBuilder.put("device_type", "android")
                        traitBuilder.putId(uniqueID)

                        RudderClient.getInstance()?.identify(traitBuilder)
                    }
                }
            }
        }
    }

    /**
     * `position` is an adapter index, and the method returns without doing anything unless the
     * layout manager is a `LinearLayoutManager`.
     */
    private fun handleTransition(position: Int) {
        accessViews {
            val rv = ahmdsRvHome
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return@accessViews

            stopSectionScroll()

            val smoothScroller =
                SectionScroller(this, rv.context, 0).apply {
                    targetPosition = position
                }

            // Nested scrolling stays off during the programmatic scroll; the idle scroll listener
            // or `stopSectionScroll` turns it back on.
            rv.isNestedScrollingEnabled = false
            ahmdsMotionContainer.collapseBottomBar()
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * This turns the collapse transition back on after `showShimmer` turned it off while loading.
     */
    private fun hideShimmer() {
        accessViews {
            with(ahmdsSflMain) {
                hideShimmer()
                changeVisibility(false)
            }
            ahmdsMotionContainer.setTransitionEnabled(R.id.expandAndCollapseTransition, true)
        }
    }

    private fun initViews() {
        initSections()
        setupHeaderActions()
    }

    private fun initSections() {
        homeSections = ProductStatusProvider.getHomeSections(mainActivity)
        accessViews {
            with(ahmdsRvHome) {
                disableAnimations()
                // Any touch stops a programmatic section scroll, and returning false lets the
                // touch still reach the items.
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        stopSectionScroll()
                        return false
                    }
                })
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.isNestedScrollingEnabled = true
                        }
                    }
                })
                isVisible = true
                // An input fragment is told where the user came from: "frequently_services" for
                // the popular section, and "main_section" for every other section.
                adapter = HomeSectionAdapter(
                    mainActivity,
                    homeSections,
                    onItemSelected = { product, section ->

                        val fragment = getFragmentByProductName(product.name)
                        if (fragment is BaseInputFragment) {
                            fragment.setRefererForChooseEvent(
                                if (section == "popular")
                                    "frequently_services"
                                else "main_section"
                            )
                        }
                        start(fragment, null)
                    },
                )
            }
        }
    }

    private fun setupHeaderActions() {
        accessViews {
            // The icons map to fixed adapter positions: car 3, bank 4, travel 5 and bills 2.
            ahmdsIvCar.setOnClickListener {
                handleTransition(3)
                AnalyticsEvents.HomeEvents.reportServiceCategoryEvent("car")
            }
            ahmdsIvBank.setOnClickListener {
                handleTransition(4)
                AnalyticsEvents.HomeEvents.reportServiceCategoryEvent("bank")
            }
            ahmdsIvFont.setOnClickListener {
                handleTransition(5)
                AnalyticsEvents.HomeEvents.reportServiceCategoryEvent("travel")
            }
            ahmdsIvBills.setOnClickListener {
                handleTransition(2)
                AnalyticsEvents.HomeEvents.reportServiceCategoryEvent("bill")
            }
        }
    }

    private fun showShimmer() {
        accessViews {
            ahmdsRvHome.isVisible = false
            with(ahmdsSflMain) {
                isVisible = true
                showShimmer(true)
            }
            // The collapse transition is turned off while the placeholder shows, so the bottom bar
            // cannot expand or collapse during loading.
            ahmdsMotionContainer.setTransitionEnabled(R.id.expandAndCollapseTransition, false)
        }
    }

    override fun onPause() {
        // The scroll is stopped before the base pause logic runs.
        stopSectionScroll()
        super.onPause()
    }

    /**
     * When nothing is scrolling, this only turns nested scrolling back on.
     */
    fun stopSectionScroll() {
        binding.ahmdsRvHome.apply {
            stopScroll()
            isNestedScrollingEnabled = true
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The OCR SDK is set up again on every visibility event.
        mainActivity.initOcrSdk()
    }

    private fun checkNotificationPermissionStatus() {

        // At a count of 1 or 5, the dialog shows only on API 33 or higher when the permission is
        // not granted, and the count stays the same otherwise; 0 is left alone; any other value
        // goes up by one, so 3 becomes 4 and the next load moves it to the prompt at 5.
        when {
            getPromptCount() == 1 || getPromptCount() == 5 -> {
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    activityResultLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
            getPromptCount() == 0 -> {}
            else -> {
                setPromptCount(getPromptCount() + 1)
            }
        }
    }

}
