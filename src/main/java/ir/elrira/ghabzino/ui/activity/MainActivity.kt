/*
 * Hosts the app's fragment stack and sends every outside entry point to a screen: payment, NFC and
 * bank-card callbacks, push messages, in-app links, service deep links, OCR results and barcode
 * scans. Each new intent goes through a fixed chain of handlers. Payment callbacks carry a tag
 * whose cached server data is read back, and a handler chosen by source pops the payment page and
 * then acts on the screen left beneath it. The activity also keeps the system-bar backgrounds, the
 * password lock, the offline banner and a shared payment queue in step with the lifecycle.
 */
package ir.elrira.ghabzino.ui.activity

import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPaymentFragment
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPaymentResultFragment
import ir.elrira.ghabzino.ui.fragment.home.HomeFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.menu.WalletTransactionsHistoryFragment
import ir.elrira.ghabzino.ui.fragment.menu.security.EnterPasswordFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment
import ir.elrira.networking.callBillImageGetByID
import ir.elrira.networking.callBillSettlementByHistoryRequest
import ir.elrira.networking.simpleCallBillImagePreCheck
import ir.elrira.networking.simpleCallGetEndUserCacheData
import ir.elrira.pushsdk.model.action.TargetedClassAction
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.dorravo.attribution.MetrixAttribution
import unnamed.ActivityBaseBinding
import unnamed.ActivityEvent
import unnamed.ActivityHelper
import unnamed.ActivityResultContractImpl
import unnamed.ApiConfig
import unnamed.AppUtils2
import unnamed.BillExtendedInquiry
import unnamed.BillExtendedInquiryView
import unnamed.BillImageSaveData
import unnamed.BillPaymentInput2
import unnamed.BillPaymentInput3
import unnamed.BillSettlementApi
import unnamed.BillSettlementSaveData
import unnamed.BillingSummary
import unnamed.CollectionJoiner
import unnamed.ColorResources
import unnamed.CommonUtils
import unnamed.DeepLinkUtils
import ir.elrira.ghabzino.model.api.GetEndUserCacheDataInput as EndUserCacheDataInput
import unnamed.CarPlateNumber as FullInquiryResult
import unnamed.InquiryActivityHost as FullInquiryResultHandler
import unnamed.HistoryIdRequest
import unnamed.HistoryInput
import unnamed.InquiryDetailHandler
import unnamed.InquiryHistoryInjectable
import unnamed.InquiryIdHolder
import unnamed.InquiryIdRequest
import unnamed.InquiryInfo
import unnamed.IntentResultHandler
import unnamed.LaunchMode
import unnamed.ListUtils
import unnamed.CallingState
import unnamed.MidTermInput
import unnamed.JsonConverter as MoshiInitializer
import unnamed.NajiCallBackModel
import unnamed.NavigationHelper
import ir.elrira.ghabzino.helper.PaymentQueue
import unnamed.RetryingRunnable
import ir.elrira.ghabzino.model.api.ShaparakReportCardEnrollmentResult.Output as ShaparakReportResultOutput
import unnamed.ShaparakResultHandler
import unnamed.StringIds
import unnamed.StringReplacer
import unnamed.StringUtils
import unnamed.SuccessListener
import unnamed.TaskScheduler
import unnamed.Thunk
import unnamed.TransactionIdRequest
import unnamed.TransactionInput
import unnamed.TransitionHelper
import unnamed.UniqueIdInput
import unnamed.ValueHolder
import unnamed.ValueOutput
import android.widget.FrameLayout
import unnamed.ViewVisibility
import unnamed.fromJsonToObject
import unnamed.resolveString
import unnamed.getDestinationFragmentByInquiryType
import unnamed.getInquiryTypeShowName

class MainActivity : BaseActivity<ActivityEvent>(),
    AnalyticsEvents.ProductEvents,
    AnalyticsEvents.PaymentEvents,
    AnalyticsEvents.WalletEvents,
    AnalyticsEvents.SettlementEvents,
    AnalyticsEvents.BasketEvents,
    AnalyticsEvents.BillImageEvents,
    AnalyticsEvents.ShaparakEvents {

    /**
     * Set while the password sheet is showing; the sheet's dismissal callback puts it back to
     * null, so a non-null value means a sheet is currently up.
     */
    var enterPasswordBottomSheet: EnterPasswordBottomSheet? = null
    private var enterPasswordFragment: EnterPasswordFragment? = null
    /**
     * Shared by screens that add bills to the basket. Readable from outside but only assigned
     * here, in initializeBillBasket.
     */
    var paymentQueue: PaymentQueue? = null
        private set
    /**
     * One-shot receiver for the next barcode scan. barcodeResult calls it once and then clears it.
     */
    private var rawScanCallBack: ((String) -> Unit)? = null
    /**
     * Prompt shown by the scanner. When null, startScanner falls back to the default prompt
     * string. It stays set for later scans until it is replaced.
     */
    private var scannerText: String? = null
    /**
     * Becomes true once HomeFragment reaches the top. Until then handleServiceDeepLink leaves a
     * pending service link on the stored intent.
     */
    private var serviceLinkNavigationReady: Boolean = false
    /**
     * Both bar backgrounds are built lazily because a colour can only be resolved once the
     * activity has a context. They are drawn as overlays of the root layout, not as window bar
     * colours.
     */
    private val statusBarBackground: ColorDrawable by lazy {
        ColorDrawable(ContextCompat.getColor(this, ColorResources.status_bar_color))
    }
    private val navigationBarBackground: ColorDrawable by lazy {
        ColorDrawable(ContextCompat.getColor(this, navigationBarBackgroundColor))
    }
    /**
     * Registered in onStart and unregistered in onStop, so a result broadcast sent while the
     * activity is stopped does not reach it.
     */
    private val kahrobaBroadcastReceiver = object : BroadcastReceiver() {
        // The NFC payment's result ends the payment screen.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (topFragment is KahrobaPaymentFragment) popWithoutAnimation()
        }
    }
    /**
     * Registered as a field initializer, because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    private val barcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContractImpl(3) as androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult>) { activityResult ->
            barcodeResult(activityResult)
        }

    override val insiderBinder: (LayoutInflater) -> ActivityEvent
        get() = ActivityEvent::inflate

    /**
     * Container that holds the fragments. onTopFragmentChanged also uses it to post work to the
     * main thread.
     */
    override val fragmentHost: FrameLayout
        get() = insiderContentBinding.fragmentContainer

    override val shouldInitSplash: Boolean
        get() = true

    /**
     * If the state is being restored and the callback-activity flag is not set, the activity
     * restarts itself. The rest of onCreate still runs in that case, because restart() does not
     * return early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null &&
            !AppUtils2.preferencesManager.getBoolean("enc_isFromCallbackActivity", false)
        ) {
            restart()
        } else {
            AppUtils2.preferencesManager.save("isFromCallbackActivity", false)
        }
        // Runs before super.onCreate, so paymentQueue already exists while the base class is
        // creating the activity.
        initializeBillBasket()
        super.onCreate(savedInstanceState)
        checkFingerPrint()
        // The attribution listener is attached only when the application is GhabzinoApplication.
        // Any exception it throws is printed and does not stop creation.
        val ghabzinoApp = application as? GhabzinoApplication
        if (ghabzinoApp != null) {
            try {
                MetrixAttribution.setOnAttributionChangedListener(
                    SuccessListener(ghabzinoApp)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Lets content draw behind the system bars. applySystemBarInsets then adds the inset
        // padding back and paints the bar areas.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applySystemBarInsets()
    }

    /**
     * Not exported, so only broadcasts that come from inside the app reach the receiver.
     */
    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            this,
            kahrobaBroadcastReceiver,
            IntentFilter("ir.elrira.ghabzino.helper.kahroba.ACTION_NFC_RESULT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(kahrobaBroadcastReceiver)
    }

    private fun initializeBillBasket() {
        paymentQueue = PaymentQueue(this)
    }

    /**
     * The order matters. A service deep link is copied onto the stored intent first, then the
     * payment callback, push, catch-link, deep-link and OCR extras are each handled from the new
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleServiceDeeplink(intent)
        handleCallBack(intent)
        handlePush(intent)
        handleCatchLink(intent)
        handleDeepLink(intent)
        handleOcrResult(intent)
        // Points the common call status of all five API servers back at this activity's status
        // object after the intent has been handled.
        ghabzinoApiServer1.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer2.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer3.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer4.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServerKahroba.commonCallStatus = ayanCommonCallingStatus
    }

    /**
     * The password sheet appears on resume only when a password is set and either its validity has
     * run out or the back-pressed flag is set. For example, if the validity ends at 1000 ms and
     * the clock reads 2000 ms, the sheet is shown.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils2.isPasswordEnabled()) {
            if (AppUtils2.passwordValidUntil() < System.currentTimeMillis()
                || AppUtils2.preferencesManager.getBoolean("enc_onBackPressedInEnterPassword", false)
            ) {
                enterPasswordBottomSheet = EnterPasswordBottomSheet(this) {
                    enterPasswordBottomSheet = null
                }
                enterPasswordBottomSheet?.show()
            }
        }
        // Both checks run on every resume, so the banner state and the process scan are refreshed
        // each time the activity comes back.
        checkNetworkContinuously()
        checkFrida()
    }

    /**
     * Tells any open password screen that the user is leaving the app, so it can react before the
     * activity goes to the background.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPasswordBottomSheet?.onUserLeaved()
        enterPasswordFragment?.onUserLeaved()
    }

    override fun onTopFragmentChanged(whyGoogleFragment: WhyGoogleFragment<*>) {
        super.onTopFragmentChanged(whyGoogleFragment)
        if (whyGoogleFragment is HomeFragment) {
            // Home is a page of the main screen, shown with it: its own visibility (the OCR SDK's
            // start) comes here.
            whyGoogleFragment.onFragmentVisible()
            // Only from here on can service links navigate. The post delays handling until the
            // current fragment change has finished.
            serviceLinkNavigationReady = true
            fragmentHost.post { handleServiceDeepLink() }
        }
        // FLAG_SECURE blocks screenshots and hides the window content in recents. It is set only
        // while CardToCardResultFragment is on top and cleared for every other screen.
        if (whyGoogleFragment is CardToCardResultFragment) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Chooses the first screen, and only when a network connection exists. A pending history flag
     * opens MainFragment with "callback". Otherwise a saved token opens MainFragment and then
     * replays the launch intent's extras, and with no token the phone-number login is shown.
     */
    override fun handleStartTransition() {
        if (hasNetworkConnection) {
            // Creates the ValueHolder singleton on first use, backed by the private
            // SharedPreferences named after the package. The same pattern appears again below.
            var preferences = ValueHolder.instance
            if (preferences == null) {
                preferences = ValueHolder(11, false)
                preferences.sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE)
                ValueHolder.instance = preferences
            }
            // The flag is cleared before MainFragment opens, so a later start does not open the
            // history view again.
            val shouldShowHistory = preferences.getBoolean("enc_showHistoryFragment", false)
            if (shouldShowHistory) {
                var historyPreferences = ValueHolder.instance
                if (historyPreferences == null) {
                    historyPreferences = ValueHolder(11, false)
                    historyPreferences.sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE)
                    ValueHolder.instance = historyPreferences
                }
                historyPreferences.save("showHistoryFragment", false)
                MainFragment.open(this, "callback", true, false, LaunchMode.NORMAL)
            } else if (AppUtils2.userToken().isNotEmpty()) {
                // The intent handlers run in the start callback, once MainFragment is in place, so
                // the screens they open stack on top of it.
                NavigationHelper.startFragment(this, MainFragment(), false, false, LaunchMode.NORMAL) {
                    handleCallBack(intent)
                    handlePush(intent)
                    handleCatchLink(intent)
                    handleDeepLink(intent)
                }
            } else {
                // With no token the launch intent's extras are not handled, and a pending link is
                // left unused.
                start(EnterPhoneNumberFragment(), null)
            }
        }
    }

    /**
     * Animates and hides the banner only if it is showing, so repeated checks make no changes when
     * nothing has changed.
     */
    private fun networkAvailable() {
        accessInsiderViews {
            if (ViewVisibility.isVisible(noConnectionView)) {
                TransitionHelper.animateChanges(contentRl)
                noConnectionView.visibility = View.GONE
                noConnectionBackground.visibility = View.GONE
            }
        }
    }

    /**
     * The mirror of networkAvailable. It shows the banner and its background only if the banner is
     * currently hidden.
     */
    private fun networkNotAvailable() {
        accessInsiderViews {
            if (!ViewVisibility.isVisible(noConnectionView)) {
                TransitionHelper.animateChanges(contentRl)
                noConnectionView.visibility = View.VISIBLE
                noConnectionBackground.visibility = View.VISIBLE
            }
        }
    }

    private fun applySystemBarInsets() {
        val container = (binding as ActivityBaseBinding).mainRl
        // The original padding is captured once, so each insets pass adds the current insets to
        // the base values instead of piling onto earlier padding.
        val paddingLeft = container.paddingLeft
        val paddingTop = container.paddingTop
        val paddingRight = container.paddingRight
        val paddingBottom = container.paddingBottom
        container.overlay.add(statusBarBackground)
        container.overlay.add(navigationBarBackground)
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, windowInsetsCompat ->
            // 519: system bars together with system overlays
            val systemBars = windowInsetsCompat.getInsets(519)
            // For example, with a base top padding of 0 and a status bar inset of 24, the padding
            // top becomes 24 and the status-bar drawable later covers 0..24.
            view.setPadding(
                paddingLeft + systemBars.left,
                paddingTop + systemBars.top,
                paddingRight + systemBars.right,
                paddingBottom + systemBars.bottom
            )
            // Posted so that the bounds use the view's size after the new padding has been laid
            // out.
            view.post { updateSystemBarBounds(view) }
            windowInsetsCompat
        }
        ViewCompat.requestApplyInsets(container)
    }

    /**
     * Paints the top padding strip with the status-bar colour and the bottom strip with the
     * navigation colour. It also sets the navigation icon style to match, then redraws.
     */
    private fun updateSystemBarBounds(view: View) {
        statusBarBackground.setBounds(0, 0, view.width, view.paddingTop)
        navigationBarBackground.setBounds(0, view.height - view.paddingBottom, view.width, view.height)
        WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = hasLightNavigationBar()
        view.invalidate()
    }

    /**
     * A light navigation bar with dark icons is used only on API 26 and above, when the background
     * colour's luminance is over 0.5.
     */
    private fun hasLightNavigationBar(): Boolean {
        return Build.VERSION.SDK_INT >= 26 &&
            ColorUtils.calculateLuminance(
                ContextCompat.getColor(this, navigationBarBackgroundColor)
            ) > 0.5
    }

    /**
     * Reads the callback tag. One resolved string leads to the payment callback directly. For any
     * other tag, the cached server data is fetched first and then routed to the Naji or one of the
     * two Shaparak handlers, by comparing the tag against resolved strings.
     */
    private fun handleCallBack(intent: Intent?) {
        if (intent != null) {
            val pageTag = intent.getStringExtra("pageTag")
            if (pageTag != null) {
                if (pageTag == resolveString(this@MainActivity, "")) {
                    handlePaymentCallBack()
                } else {
                    // The tag is matched inside the server callback, after the cache data arrives.
                    // A tag that matches none of the three strings is ignored.
                    callGetEndUserCacheData(intent) { data ->
                        if (pageTag == resolveString(this, "")) {
                            handleNajiCallBack(data)
                        } else if (pageTag == resolveString(this, "")) {
                            handleShaparakReactivationCallBack(intent, data)
                        } else if (pageTag == resolveString(this, "")) {
                            handleShaparakAddNewCardCallBack(intent, data)
                        }
                    }
                }
            }
        }
        // Removing the tag means a later pass over the same Intent object, such as
        // handleStartTransition's replay, does not handle the callback a second time.
        intent?.removeExtra("pageTag")
    }

    /**
     * Does not navigate itself. It stores true under "showHistoryFragment" and restarts, and on
     * the next start handleStartTransition's history branch writes false under the same key and
     * opens MainFragment.
     */
    private fun handlePaymentCallBack() {
        reportPaymentCallbackEvent()
        var preferences = ValueHolder.instance
        if (preferences == null) {
            preferences = ValueHolder(11, false)
            preferences.sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE)
            ValueHolder.instance = preferences
        }
        preferences.save("showHistoryFragment", true)
        restart()
    }

    /**
     * Calls the callback only when the intent has a "keyTag" and the server returns a non-null
     * output. In every other case nothing happens and nothing is reported.
     */
    private fun callGetEndUserCacheData(
        intent: Intent,
        callback: (ValueOutput) -> Unit
    ) {
        val keyTag: String? = intent.getStringExtra("keyTag")
        if (keyTag != null) {
            ghabzinoApiServer2.simpleCallGetEndUserCacheData(EndUserCacheDataInput(keyTag)) { output ->
                if (output != null) {
                    callback(output)
                }
            }
        }
    }

    /**
     * Saves whether the device can authenticate with the requested authenticators right now.
     * canAuthenticate returns 0 (BIOMETRIC_SUCCESS) only when it can.
     */
    private fun checkFingerPrint() {
        val isAvailable = (0 == BiometricManager.from(this).canAuthenticate(15))
        AppUtils2.preferencesManager.save("fingerPrintCheckAvailable", isAvailable)
    }

    /**
     * When the network is up the banner is hidden. When it is down, the banner is hidden anyway
     * while a Kahroba payment or result screen is on top.
     */
    private fun checkNetworkContinuously() {
        TaskScheduler.schedule(
            1000L
        ) {
            if (isNetworkAvailable()) {
                networkAvailable()
            } else {
                val topFragment = topFragment
                if (topFragment !is KahrobaPaymentFragment && topFragment !is KahrobaPaymentResultFragment) {
                    networkNotAvailable()
                } else {
                    networkAvailable()
                }
            }
        }
    }

    // Closes the activity if a matching process is still running after the delay
    private fun checkFrida() {
        // Scans up to 300 running services, matching each process name against a fixed string with
        // case-sensitive contains.
        val activityMgr = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningServices: List<ActivityManager.RunningServiceInfo> = activityMgr.getRunningServices(300)
        var found: Boolean
        found = false
        var i = 0
        while (i < runningServices.size) {
            val process = runningServices[i].process
            if (StringUtils.contains(process, "", false)) {
                found = true
            }
            ++i
        }
        // A single match only schedules a second scan after 10000 ms. The activity finishes only
        // if that scan matches too.
        if (found) {
            TaskScheduler.schedule(10000L) {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val services: List<ActivityManager.RunningServiceInfo> = manager.getRunningServices(300)
                var stillFound = false
                var index = 0
                while (index < services.size) {
                    if (StringUtils.contains(services[index].process, "", false)) {
                        stillFound = true
                    }
                    ++index
                }
                if (stillFound) {
                    finish()
                }
            }
        }
    }

    /**
     * Runs only for a serializable TargetedClassAction.Model. The target opens after 500 ms, and
     * any exception during opening is printed and swallowed.
     */
    private fun handlePush(intent: Intent?) {
        if (intent != null) {
            val model = intent.getSerializableExtra("TARGETED_CLASS_PROPERTIES_TAG")
            if (model != null) {
                val targetModel = model as? TargetedClassAction.Model
                if (targetModel != null) {
                    TaskScheduler.runDelayed(
                        500L
                    ) {
                        try {
                            openPushTarget(targetModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the class name through the old-name table first. Otherwise it loads the class by
     * reflection and builds it with its no-argument constructor, accepting only BaseFragment or
     * Dialog subclasses.
     */
    private fun openPushTarget(model: TargetedClassAction.Model) {
        val className = model.className
        var target: Any? = getTargetFragmentByOldFragmentName(className)
        if (target == null) {
            target = loadClassOfType(model.className, BaseFragment::class.java, Dialog::class.java)
                ?.getConstructor()
                ?.newInstance()
        }
        if (target is BaseFragment<*>) {
            val injectValuesJson = model.injectValuesJson
            // A non-empty injectValuesJson fetches inquiry details for the inquiryId in that JSON
            // instead of starting the resolved fragment.
            if (injectValuesJson != null && injectValuesJson.length != 0) {
                getInquiryDetails(
                    MoshiInitializer().fromJson(InquiryIdHolder::class.java, model.injectValuesJson).inquiryId
                )
            } else {
                (target as? BaseInputFragment)?.setRefererForChooseEvent("push")
                start(target as WhyGoogleFragment<*>, null)
            }
        } else if (target is Dialog) {
            target.show()
        }
    }

    /**
     * Prefixes are tested in order. "http" also covers https links, and a link matching none of
     * the four prefixes is ignored. For example, "fragment:a.b.C" opens a.b.C, and "call:123"
     * dials "123".
     */
    private fun handleGhabzinoLink(link: String) {
        when {
            StringReplacer.startsWith(link, "http", false) -> {
                ActivityHelper.openUrl(link, this, null)
            }
            StringReplacer.startsWith(link, "gbzn://gbzn/?fragment:", false) -> {
                try {
                    handleGhabzinoLinkFragment(link, this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            StringReplacer.startsWith(link, "fragment:", false) -> {
                val fragmentClassName = StringReplacer.replace(link, "fragment:", "")
                try {
                    handleGhabzinoLinkByName(this, fragmentClassName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            StringReplacer.startsWith(link, "call:", false) -> {
                val phone = StringReplacer.replace(link, "call:", "")
                ActivityHelper.call(this, phone)
            }
        }
    }

    /**
     * Reads the "deepLink" extra and passes it on to handleGhabzinoLink.
     */
    private fun handleDeepLink(intent: Intent?) {
        if (intent != null) {
            val deepLink = intent.getStringExtra("deepLink")
            if (deepLink != null) {
                handleGhabzinoLink(deepLink)
            }
        }
    }

    /** OcrCallbackActivity's relay: the scan goes to the screen named in "fragment" that asked for it. */
    private fun handleOcrResult(intent: Intent) {
        // An intent without an "OcrResult" parcel returns here, so ordinary intents pass through
        // untouched.
        val result = IntentCompat.getParcelableExtra(intent, "OcrResult", OcrSdkOcrDataResult::class.java) ?: return
        val fragmentName = intent.getStringExtra("fragment")
        // Matches on either the full or the simple class name. lastOrNull picks the match nearest
        // the top of the stack. A result for a screen that is no longer open, or of another type,
        // is dropped.
        when (val fragment = fragmentStack.lastOrNull { it.javaClass.name == fragmentName || it.javaClass.simpleName == fragmentName }) {
            is BaseInputFragment -> fragment.setOcrResult(result)
            is BaseInAppPaymentFragment -> fragment.setOcrResult(result)
        }
    }

    /**
     * The extra has the form "type|second". With both parts present, the history-click flow opens
     * the inquiry at once. With only a type, the destination screen opens once some fragment is on
     * top.
     */
    private fun handleCatchLink(intent: Intent?) {
        if (intent != null) {
            val catchInquiry = intent.getStringExtra("catchInquiry")
            if (catchInquiry != null) {
                val parts = StringUtils.split(catchInquiry, arrayOf("|"))
                // ListUtils.getOrNull(1, parts) is non-null only when a second part exists. For
                // example, "A|B" takes the immediate path, while "A" falls through to the delayed
                // start.
                if (ListUtils.getOrNull(1, parts) != null) {
                    CollectionJoiner.first(parts).performActionOnInquiryHistoryClick(
                        this,
                        InquiryInfo("", false, 0L, CollectionJoiner.first(parts), parts[1], "")
                    )
                    return
                }
                // Waits until a fragment is shown before opening the inquiry page
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    RetryingRunnable(
                        { topFragment != null },
                        {
                            // An empty type, as from an extra of "|" or "", opens nothing.
                            if (CollectionJoiner.first(parts).length > 0) {
                                start(getDestinationFragmentByInquiryType(CollectionJoiner.first(parts)), null)
                            }
                        },
                        handler,
                        1,
                        false
                    ),
                    100L
                )
            }
        }
    }

    /**
     * Accepts only ACTION_VIEW intents whose data yields a product name. It copies the action and
     * data onto the activity's stored intent so the no-argument handler can find them later.
     */
    private fun handleServiceDeeplink(intent: Intent?) {
        if (intent != null && intent.action == Intent.ACTION_VIEW &&
            DeepLinkUtils.extractProductName(intent.dataString) != null
        ) {
            getIntent().action = Intent.ACTION_VIEW
            getIntent().data = intent.data
            handleServiceDeepLink()
        }
    }

    /**
     * Needs all three: Home already shown, a user token, and a VIEW action on the stored intent.
     * Clearing the data before navigating means the same link opens only once.
     */
    private fun handleServiceDeepLink() {
        if (serviceLinkNavigationReady &&
            AppUtils2.userToken().isNotEmpty() &&
            getIntent().action == Intent.ACTION_VIEW
        ) {
            val productName: String? = DeepLinkUtils.extractProductName(getIntent().dataString)
            if (productName != null) {
                getIntent().data = null
                // The product screen starts after 200 ms, tagged with a "deeplink" referrer when
                // it is a BaseInputFragment.
                Handler(Looper.getMainLooper()).postDelayed({
                    val fragment = getFragmentByProductName(productName)
                    (fragment as? BaseInputFragment)?.setRefererForChooseEvent("deeplink")
                    start(fragment, null)
                }, 200L)
            }
        }
    }

    private fun handleGhabzinoLinkFragment(
        link: String,
        activity: MainActivity
    ) {
        val fragmentName: String? = ListUtils.getOrNull(
            0,
            StringUtils.split(
                StringReplacer.replace(
                    link,
                    "gbzn://gbzn/?fragment:", ""
                ),
                arrayOf("&")
            )
        )
        if (fragmentName != null) {
            var fragment: WhyGoogleFragment<*>? = activity.getTargetFragmentByOldFragmentName(fragmentName)
            if (fragment == null) {
                // Class.forName throws for an unknown name and loadClassOfType returns null for a
                // class that is not a WhyGoogleFragment. A null result opens nothing, and a throw
                // is caught in handleGhabzinoLink.
                val instance: Any? = loadClassOfType(fragmentName, WhyGoogleFragment::class.java)?.newInstance()
                fragment = instance as? WhyGoogleFragment<*>
            }
            if (fragment != null) {
                (fragment as? BaseInputFragment)?.setRefererForChooseEvent("deeplink")
                activity.start(fragment, null)
            }
        }
    }

    private fun handleGhabzinoLinkByName(
        activity: MainActivity,
        fragmentName: String
    ) {
        var fragment: WhyGoogleFragment<*>? = activity.getTargetFragmentByOldFragmentName(fragmentName)
        if (fragment == null) {
            val instance: Any? = loadClassOfType(fragmentName, WhyGoogleFragment::class.java)?.newInstance()
            // A hard cast, so a loaded class that is not a WhyGoogleFragment throws.
            // handleGhabzinoLink's catch absorbs that throw.
            fragment = instance as WhyGoogleFragment<*>
        }
        (fragment as? BaseInputFragment)?.setRefererForChooseEvent("deeplink")
        activity.start(fragment, null)
    }

    /**
     * Loads the class without initializing it. It returns the class only if at least one of the
     * given types is assignable from it, otherwise null.
     */
    private fun loadClassOfType(className: String, vararg types: Class<*>): Class<*>? {
        val loaded = Class.forName(className, false, classLoader)
        return if (types.any { it.isAssignableFrom(loaded) }) loaded else null
    }

    /**
     * Fetches key data for a Shaparak flow. Status 1 saves the key data and runs the success
     * callback. Any other status shows a failure message and pops the current screen. A transport
     * error marks the call as failed and passes the error to the shared calling status.
     */
    private fun getKeyData(
        keyId: String,
        transactionId: String,
        successCallBack: () -> Unit
    ) {
        ayanCommonCallingStatus.notifyEnd(CallingState.LOADING)
        ApiConfig.getKeyData(
            ghabzinoApiServer3,
            { error, output ->
                if (error == null) {
                    ayanCommonCallingStatus.notifyEnd(CallingState.FINISHED)
                    if (output != null && output.status == 1) {
                        val keyData = output.keyData
                        AppUtils2.preferencesManager.save("keyData", keyData)
                        successCallBack()
                    } else {
                        showMessage(getString(StringIds.operation_failed_with_error))
                        pop()
                    }
                } else {
                    ayanCommonCallingStatus.notifyEnd(CallingState.FAIL)
                    ayanCommonCallingStatus.notifyStart(error)
                }
            },
            keyId,
            transactionId
        )
    }

    /**
     * Requests the inquiry detail for the given id. InquiryDetailHandler, built with this
     * activity, handles the response.
     */
    private fun getInquiryDetails(inquiryId: Long) {
        ghabzinoApiServer2.simpleCall(
            "GetEndUserInquiryDetail",
            InquiryIdRequest(inquiryId),
            InquiryDetailHandler(this, 1)
        )
    }

    /**
     * Parses the cached value into a NajiCallBackModel. If it is not yet consumed, its identifier
     * is added to the saved consumed list before dispatching on source. An unknown source is
     * marked consumed and does nothing else.
     */
    private fun handleNajiCallBack(
        outputGetEndUserCacheData: ValueOutput
    ) {
        val najiModel =
            MoshiInitializer().fromJson(
                NajiCallBackModel::class.java,
                outputGetEndUserCacheData.Value
            )
        val eventNameAbbreviation =
            najiModel.productEventNameAbbreviation
        if (!najiModel.isConsumed()) {
            val uuid = najiModel.identifier
            val consumedIds =
                AppUtils2.consumedNajiCallbackIds()
            consumedIds.add(uuid)
            AppUtils2.preferencesManager.save("NajiCallbackConsumedUUIDCallback", consumedIds)
            val topFragment: WhyGoogleFragment<*>? = topFragment
            // The top fragment's visibility callback fires before the source handler pops any
            // screen.
            topFragment?.onFragmentVisible()
            when (najiModel.source) {
                "CHARGE_ONLY" -> handleNajiChargeOnlyCallBack()
                "CHARGE_WALLET" -> handleNajiChargeWalletCallBack()
                "BILL_EXTENDED_INQUIRY" -> handleNajiBillExtendedInquiryCallBack(najiModel)
                "BILL_SETTLEMENT" -> handleNajiBillSettlementCallBack(najiModel, eventNameAbbreviation)
                "FULL_INQUIRY" -> handleNajiFullInquiryCallBack(najiModel, eventNameAbbreviation)
                "BILL_IMAGE" -> {
                    // Unlike the other sources, the bill-image case pops here and delays the
                    // handler call itself, so the handler starts right away with its requests.
                    popWithoutAnimation()
                    TaskScheduler.runDelayed(
                        500L
                    ) { handleNajiBillImageCallBack(najiModel, eventNameAbbreviation) }
                }
            }
        }
    }

    /**
     * Reports wallet success and pops the payment screen after 400 ms.
     */
    private fun handleNajiChargeWalletCallBack() {
        reportPaymentCallbackWalletSuccessEvent()
        TaskScheduler.runDelayed(
            400L
        ) { popWithoutAnimation() }
    }

    /**
     * After the pop, the wallet screen opens and the transaction history starts in its callback,
     * so the history ends up on top of the wallet screen.
     */
    private fun handleNajiChargeOnlyCallBack() {
        reportPaymentCallbackWalletSuccessEvent()
        popWithoutAnimation()
        TaskScheduler.runDelayed(
            500L
        ) {
            start(ChargeWalletFragment()) {
                start(WalletTransactionsHistoryFragment(), null)
            }
        }
    }

    /**
     * Extension on the inquiry type string. It reads the cached traffic-police config and, when
     * traffic-fine inquiries are disabled, shows the unavailable message for "TrafficFinesInquiry"
     * instead of navigating. Any other case opens the destination screen, with the injected
     * history entry set when the screen accepts it.
     */
    fun String.performActionOnInquiryHistoryClick(
        parent: MainActivity,
        injectedInquiry: InquiryInfo
    ) {
        val inquiryType = this
        cacheServer2.rahvarBasicInfoCache.getApiResult { config ->
            if (!config.EnableTrafficFinesInquiry && inquiryType == "TrafficFinesInquiry") {
                val message = this@MainActivity.getString(
                    StringIds.inquiry_not_available_format,
                    getInquiryTypeShowName(injectedInquiry.type)
                )
                parent.showMessage(message)
            } else {
                val destinationFragment = getDestinationFragmentByInquiryType(inquiryType)
                (destinationFragment as? InquiryHistoryInjectable)?.injectedInquiryHistory = injectedInquiry
                parent.start(destinationFragment, null)
            }
        }
    }

    /**
     * The billing summary is fetched only to report the paid amount, and its exceptions are
     * printed. Apart from that, the pop happens, and 500 ms later the result goes to the top
     * fragment or, failing that, the first FullInquiryResultHandler in the stack.
     */
    private fun handleNajiFullInquiryCallBack(
        najiModel: NajiCallBackModel,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        try {
            BillingSummary.fetch(
                ghabzinoApiServer2,
                najiModel.inquiryType
            ) { output ->
                reportPaymentCallbackEvent(
                    null,
                    eventNameAbbreviation,
                    output.totalAmount,
                    null,
                    null,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        popWithoutAnimation()
        TaskScheduler.runDelayed(
            500L
        ) {
            var resultHandler = topFragment as? FullInquiryResultHandler
            if (resultHandler == null) {
                resultHandler = fragmentStack.firstOrNull { it is FullInquiryResultHandler } as? FullInquiryResultHandler
            }
            if (resultHandler != null) {
                val dataToSave = najiModel.dataToSave
                // A missing or unparsable dataToSave still continues the procedure, with null as
                // the result.
                resultHandler.continueProcedure(
                    if (dataToSave != null) dataToSave.fromJsonToObject<FullInquiryResult>() else null
                )
            }
        }
    }

    /**
     * After the pop, the parsed inquiry and its uniqueId go to the top fragment only when it is a
     * BillExtendedInquiryView. Otherwise the result is dropped.
     */
    private fun handleNajiBillExtendedInquiryCallBack(najiModel: NajiCallBackModel) {
        popWithoutAnimation()
        TaskScheduler.runDelayed(
            500L
        ) {
            val dataToSave = najiModel.dataToSave
            if (dataToSave != null) {
                val inquiry = dataToSave.fromJsonToObject<BillExtendedInquiry>()
                if (inquiry != null) {
                    (topFragment as? BillExtendedInquiryView)
                        ?.callBillExtendedInquiryRequestPostCheckApi(inquiry.uniqueId, inquiry)
                }
            }
        }
    }

    /**
     * Pre-checks credit for the saved bill-image request. With enough credit, it reports wallet
     * payment, fetches the image by uniqueID and opens its URL. A null pre-check output or
     * unparsable saved data ends silently.
     */
    private fun handleNajiBillImageCallBack(
        najiModel: NajiCallBackModel,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        val json: String? = najiModel.dataToSave
        if (json != null) {
            val saveData = json.fromJsonToObject<BillImageSaveData>()
            if (saveData != null) {
                reportPaymentCallbackBillImageEvent(eventNameAbbreviation)
                ghabzinoApiServer1.simpleCallBillImagePreCheck(
                    MidTermInput(saveData.midTerm, saveData.type, saveData.value)
                ) { preCheck ->
                    if (preCheck != null) {
                        if (!preCheck.insufficientCreditBalanceAmount) {
                            reportWalletPaymentSuccessEvent(eventNameAbbreviation, saveData.amount)
                            ghabzinoApiServer1.callBillImageGetByID(UniqueIdInput(saveData.uniqueID)) {
                                onSuccess = { billImage ->
                                    reportBillPdfDownloadSuccessEvent(eventNameAbbreviation)
                                    val billImageUrl = billImage?.billImageUrl
                                    if (billImageUrl != null) {
                                        ActivityHelper.openUrl(billImageUrl, this@MainActivity, null)
                                    }
                                }
                                onFailure = { failure ->
                                    reportBillPdfDownloadFailEvent(eventNameAbbreviation, failure.failureMessage, failure.failureCode)
                                }
                            }
                        } else {
                            // Insufficient credit is reported as a download failure with no
                            // message or code.
                            reportBillPdfDownloadFailEvent(eventNameAbbreviation, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * After the pop and a 500 ms delay, isFromInquiry chooses between the inquiry and history
     * settlement paths.
     */
    private fun handleNajiBillSettlementCallBack(
        najiModel: NajiCallBackModel,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        popWithoutAnimation()
        TaskScheduler.runDelayed(
            500L
        ) {
            val dataToSave = najiModel.dataToSave
            if (dataToSave != null) {
                val saveData = dataToSave.fromJsonToObject<BillSettlementSaveData>()
                if (saveData != null) {
                    if (saveData.isFromInquiry) {
                        handleBillSettlementFromInquiry(saveData, eventNameAbbreviation)
                    } else {
                        handleBillSettlementFromHistory(saveData, eventNameAbbreviation)
                    }
                }
            }
        }
    }

    /**
     * Runs only when HistoryID is present. It pre-checks the wallet balance and, when the balance
     * is enough, reports success with amount and fee and then sends the settlement request.
     */
    private fun handleBillSettlementFromHistory(
        billSettlementSaveData: BillSettlementSaveData,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        val historyID = billSettlementSaveData.HistoryID
        if (historyID != null) {
            val historyId = historyID.toLong()
            BillSettlementApi.preCheckByHistory(ghabzinoApiServer1, HistoryInput(historyId)) { output ->
                if (output != null) {
                    if (!output.insufficientCreditBalanceAmount) {
                        reportPaymentCallbackSettlementSuccessEvent(
                            eventNameAbbreviation,
                            "history",
                            "wallet",
                            output.totalAmount,
                            output.feeAmount
                        )
                        executeBillSettlementRequestFromHistory(historyId, eventNameAbbreviation)
                    } else {
                        reportPaymentCallbackSettlementFailEvent(eventNameAbbreviation, "history")
                    }
                }
            }
        }
    }

    /**
     * Success shows a bottom sheet with the settlement success text. Failure is only reported to
     * analytics.
     */
    private fun executeBillSettlementRequestFromHistory(
        historyId: Long,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        ghabzinoApiServer1.callBillSettlementByHistoryRequest(HistoryIdRequest(historyId)) {
            onSuccess = { _ ->
                reportBillPaymentTypeSettlementSuccessEvent(eventNameAbbreviation, "history")
                TypedErrorBottomSheet(
                    this@MainActivity,
                    "",
                    getString(StringIds.instant_settlement_payment_success)
                ).show()
            }
            onFailure = { _ ->
                reportBillPaymentTypeSettlementFailEvent(eventNameAbbreviation, "history")
            }
        }
    }

    /**
     * Pre-checks by BillID and PaymentID. With enough balance, it reports success with "inquiry"
     * and "wallet" and then sends the request.
     */
    private fun handleBillSettlementFromInquiry(
        billSettlementSaveData: BillSettlementSaveData,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        BillSettlementApi.preCheckByInquiry(
            ghabzinoApiServer1,
            BillPaymentInput2(billSettlementSaveData.BillID, billSettlementSaveData.PaymentID)
        ) { output ->
            if (output != null) {
                if (!output.insufficientCreditBalanceAmount) {
                    reportPaymentCallbackSettlementSuccessEvent(
                        eventNameAbbreviation,
                        "inquiry",
                        "wallet",
                        output.totalAmount,
                        output.feeAmount
                    )
                    executeBillSettlementRequestFromInquiry(billSettlementSaveData, eventNameAbbreviation)
                } else {
                    reportPaymentCallbackSettlementFailEvent(eventNameAbbreviation, "inquiry")
                }
            }
        }
    }

    /**
     * Once the request's callback fires, the bill is added to the payment queue by InquiryID.
     * Add-to-basket is reported with a count of 1 and logged on MainFragment.
     */
    private fun executeBillSettlementRequestFromInquiry(
        billSettlementSaveData: BillSettlementSaveData,
        eventNameAbbreviation: ProductEventNameAbbreviation
    ) {
        BillSettlementApi.request(
            ghabzinoApiServer1,
            BillPaymentInput3(
                billSettlementSaveData.BillID,
                billSettlementSaveData.InquiryID,
                billSettlementSaveData.PaymentID
            )
        ) {
            // If paymentQueue has not been created, the bill is not queued and no basket event is
            // sent.
            val queue = paymentQueue
            if (queue != null) {
                val billToPay = billSettlementSaveData.billToPay
                val inquiryId = billSettlementSaveData.InquiryID
                queue.addBill(billToPay, inquiryId) { _ ->
                    reportAddToBasketEvent(
                        eventNameAbbreviation,
                        billSettlementSaveData.Amount,
                        true,
                        1,
                        arrayOf(billSettlementSaveData.ProductEventName),
                        null,
                        null
                    )
                    MainFragment.logEvent(this, "add_to_basket", eventNameAbbreviation.eventProduct)
                }
            }
        }
    }

    /**
     * The cached value serves as the transaction id. When no key data is stored, it is fetched
     * first with "keyIdTag" and the enrollment is reported afterwards. When key data exists, the
     * report goes out at once.
     */
    private fun handleShaparakAddNewCardCallBack(
        intent: Intent,
        outputGetEndUserCacheData: ValueOutput
    ) {
        reportShaparakAddNewCardCallbackEvent(this)
        val value = outputGetEndUserCacheData.Value
        if (AppUtils2.keyData().isEmpty()) {
            val keyIdTag: String? = intent.getStringExtra("keyIdTag")
            if (keyIdTag != null) {
                getKeyData(keyIdTag, value) {
                    reportCardEnrollment(value, intent)
                }
            }
        } else {
            reportCardEnrollment(value, intent)
        }
    }

    /**
     * Unlike the add-card flow, reactivation always fetches key data first and does nothing
     * without a "keyIdTag".
     */
    private fun handleShaparakReactivationCallBack(
        intent: Intent,
        outputGetEndUserCacheData: ValueOutput
    ) {
        reportShaparakReactivationCallbackEvent(this)
        val value = outputGetEndUserCacheData.Value
        val keyIdTag: String? = intent.getStringExtra("keyIdTag")
        if (keyIdTag != null) {
            getKeyData(keyIdTag, value) {
                reportReactivation(value, intent)
            }
        }
    }

    /**
     * Sends the transaction id for the card enrollment result. Success and failure both go to
     * ShaparakResultHandler with this activity and the callback intent, but with different integer
     * arguments.
     */
    private fun reportCardEnrollment(transactionId: String, intent: Intent) {
        ghabzinoApiServer3.call<ShaparakReportResultOutput>(
            "ShaparakReportCardEnrollmentResult",
            TransactionIdRequest(transactionId)
        ) {
            onSuccess = ShaparakResultHandler(this@MainActivity, intent, 0)
            onFailure = ShaparakResultHandler(this@MainActivity, intent, 1)
        }
    }

    /**
     * Success is handled by ShaparakResultHandler, while failure goes to IntentResultHandler with
     * the callback intent.
     */
    private fun reportReactivation(transactionId: String, intent: Intent) {
        ghabzinoApiServer3.call<ShaparakReportResultOutput>(
            "ShaparakReportReactivationResult",
            TransactionInput(transactionId)
        ) {
            onSuccess = ShaparakResultHandler(this@MainActivity, intent, 2)
            onFailure = IntentResultHandler(4, intent)
        }
    }

    fun setScannerText(scannerText: String?) {
        this.scannerText = scannerText
    }

    /**
     * Reports the barcode input choice, stores the callback and launches the scanner. Camera 0 is
     * used, the beep and image capture are turned off, and orientation is left unlocked.
     */
    fun startScanner(
        eventNameAbbreviation: ProductEventNameAbbreviation,
        rawScanCallBack: (String) -> Unit
    ) {
        reportInputOptionBarcodeEvent(eventNameAbbreviation)
        this.rawScanCallBack = rawScanCallBack
        val options = ScanOptions()
        val msg = scannerText ?: getString(StringIds.scan_barcode_prompt)
        options.setPrompt(msg)
        options.setCameraId(0)
        options.setBeepEnabled(false)
        options.setBarcodeImageEnabled(false)
        options.setOrientationLocked(false)
        barcodeLauncher.launch(options.createScanIntent(this))
    }

    /**
     * Contents are null when the scan is cancelled. In that case the callback is neither called
     * nor cleared, and the next scan replaces it.
     */
    private fun barcodeResult(activityResult: ActivityResult) {
        val result = ScanIntentResult.parseActivityResult(activityResult.resultCode, activityResult.data)
        val scanText = result.contents
        if (scanText != null) {
            rawScanCallBack?.invoke(scanText)
            rawScanCallBack = null
        }
    }

    /**
     * The colour resource for the bottom bar: white2 on API 26 and above, navigation_bar_color
     * below that.
     */
    private val navigationBarBackgroundColor: Int
        get() = if (Build.VERSION.SDK_INT >= 26) {
            ColorResources.white2
        } else {
            ColorResources.navigation_bar_color
        }

    companion object
}
