/*
 * Hosts a subclass's screen inside a shared shell layout and bootstraps the connection to the
 * backend before that screen is shown. onCreate applies splash and theme, points every shared API
 * client at the same start/end callbacks, and calls initBaseURLs. That call fetches a colocation
 * config, trying the other colocation once on failure, and writes the returned base URLs into the
 * application's API clients. checkNetwork then either attaches the subclass view and fades out the
 * splash overlay, or shows a retry layout. Every onResume reruns the root and emulator checks, and
 * API failures pass from the shared callbacks to handlers that report analytics and choose a
 * bottom sheet by failure code.
 */
package ir.elrira.ghabzino.ui.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.scottyab.rootbeer.RootBeerNative

import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.bottomSheet.AuthenticationRequiredBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.CheckVPNBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterNationalIDBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.WaiterBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.WalletOfferBottomSheet
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaDeviceNotSupportNfcFragment
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillImageInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.insurance.MobileInsuranceFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetTDLTEInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpRoamingInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.travel.NajaPassportStatusInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceStatusInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumberHistoryInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumberHistoryInquiryStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumbersInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TechnicalExaminationCertificateByVinInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.ThirdPartyInsuranceInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryV2StepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryV2StepTwoFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.webview.InsuranceFragment
import ir.elrira.networking.simpleCallGetEndUserGeolocationData
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.versioncontrol.VersionControlCore
import ir.elrira.whygoogle.activity.WhyGoogleActivity

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.Scanner

import unnamed.ActivityBaseBinding
import unnamed.ApiCall
import unnamed.ApiClient
import unnamed.ApiFailure
import ir.elrira.ghabzino.model.api.AppExtraInfo
import unnamed.AppSettings
import unnamed.ApplicationColocationConfigInput
import unnamed.ApplicationColocationConfigOutput
import unnamed.CallingState
import unnamed.ColorResources
import unnamed.CommonUtils
import unnamed.ContactPickerFragment
import unnamed.CountryWalletOutput
import unnamed.DeepLinkUtils
import unnamed.EmulatorDetector
import unnamed.FailureType
import unnamed.GlobalKoinContext
import unnamed.KahrobaSDK
import unnamed.KeyboardListener
import unnamed.KoinAlreadyStartedException
import unnamed.KoinAppBuilder
import unnamed.LifecycleCallbacks
import unnamed.LogLevel
import ir.elrira.ghabzino.model.enums.BottomMenuItem
import unnamed.NavigationUtils
import unnamed.OcrSdkPreferences
import unnamed.PickedContact
import unnamed.PrimaryCacheServer
import unnamed.RootChecker
import unnamed.RootLog
import unnamed.SecondaryCacheServer
import unnamed.SpanText
import unnamed.SplashScreenLegacy
import unnamed.SplashScreenV31
import unnamed.TertiaryCacheServer
import unnamed.UiUtils
import unnamed.decodeString
import unnamed.getFontSizePercent
import unnamed.preferencesManager
import unnamed.ViewBinding
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import unnamed.ViewVisibility

/**
 * Generic over the subclass's own binding type. The outer shell is ActivityBaseBinding, supplied
 * through binder. Subclasses must provide insiderBinder, which inflates their content into
 * contentContainer, and handleStartTransition, which runs after each network check.
 */
abstract class BaseActivity<insiderBinding : ViewBinding> : WhyGoogleActivity<ActivityBaseBinding>() {

    /**
     * Set to true in two places: after the one-second delay in loadContent, and right away on the
     * offline branch of checkNetworkCallback.
     */
    private var contentWasLoaded: Boolean = false
    /**
     * Subclasses override this with true to have onCreate install a splash screen. It must be
     * known before super.onCreate runs, so it is a plain open property and not state set later.
     */
    open val shouldInitSplash: Boolean = false

    /** The lines a command prints; the process is ended once they are read, and a failed run gives null. */
    private fun commandOutputLines(command: String): List<String>? = try {
        // Any IOException from exec, or from reading, is caught below and gives null, the same
        // result as a run that prints nothing.
        Runtime.getRuntime().exec(command).let { process ->
            try {
                process.inputStream?.let {
                    // The "\\A" delimiter makes next() return the whole stream as one token, which
                    // is then split on newlines with trailing empty lines dropped. For example
                    // "a\nb\n\n" gives ["a", "b"]. Output that is wholly empty makes next() throw
                    // NoSuchElementException, which gives null. A null inputStream also gives null
                    // through let.
                    Scanner(it).use { scanner -> scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() } }
                }
            } finally {
                process.destroy()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
        null
    }

    /**
     * Sets isRooted by running a fixed chain of checks in order and stopping at the first that
     * fires, then starts the emulator check. It runs on the calling thread, which is the main
     * thread when called from onResume, and the chain includes several process launches and file
     * probes.
     */
    private fun checkEmulatorAndRootedDevice() {
        val rootChecker = RootChecker(12, this)
        // Any single root indicator marks the device as rooted
        isRooted = run {
            // Both package lists come from CommonUtils. Each is copied into an ArrayList because
            // isAnyPackageInstalled takes that type.
            if (rootChecker.isAnyPackageInstalled(ArrayList(CommonUtils.rootManagementApps.asList()))) return@run true
            if (rootChecker.isAnyPackageInstalled(ArrayList(CommonUtils.dangerousApps.asList()))) return@run true
            if (RootChecker.checkForBinary("su")) return@run true

            // Property pairs that count as root when present: ro.debuggable with value 1, or
            // ro.secure with value 0. The values are wrapped in brackets below to match the
            // getprop output format.
            val dangerousProps = HashMap<String, String>()
            dangerousProps["ro.debuggable"] = "1"
            dangerousProps["ro.secure"] = "0"
            val propLines: List<String>? = commandOutputLines("getprop")
            // The scan does not stop at the first hit. Every line and key is checked, and the flag
            // is only tested after the loops end.
            var dangerousPropFound = false
            if (propLines != null) {
                for (line in propLines) {
                    for (key in dangerousProps.keys) {
                        // The match is by substring. A getprop line "[ro.secure]: [0]" contains
                        // both "ro.secure" and "[0]", so it sets the flag. "[ro.secure]: [1]"
                        // contains the key but not "[0]", so it does not.
                        if (line.contains(key)) {
                            val badValue = "[" + dangerousProps[key] + "]"
                            if (line.contains(badValue)) {
                                StringBuilder().append(key).append(" = ").append(badValue).append(" detected!")
                                RootLog.verbose()
                                dangerousPropFound = true
                            }
                        }
                    }
                }
            }
            if (dangerousPropFound) return@run true

            // Looks for system paths mounted read-write. A null result, from a failed or empty
            // mount command, skips this check.
            val mountLines: List<String>? = commandOutputLines("mount")
            var writablePathFound = false
            if (mountLines != null) {
                val sdkVersion = Build.VERSION.SDK_INT
                for (line in mountLines) {
                    // The mount line format depends on the SDK. Above 23 the line reads like "dev
                    // on /system type ext4 (ro,seclabel)": the mount point is field 2 and the
                    // options are field 5, in parentheses. At 23 or below the mount point is field
                    // 1 and the options are field 3. Lines with too few fields for their format
                    // are logged and skipped.
                    val args = line.split(" ").dropLastWhile { it.isEmpty() }
                    if (sdkVersion <= 23 && args.size < 4 || sdkVersion > 23 && args.size < 6) {
                        RootLog.error("Error formatting mount line: $line")
                    } else {
                        val mountPoint: String
                        var mountOptions: String
                        if (sdkVersion > 23) {
                            mountPoint = args[2]
                            mountOptions = args[5]
                        } else {
                            mountPoint = args[1]
                            mountOptions = args[3]
                        }
                        val readOnlyPaths = CommonUtils.readOnlyPaths
                        // Only the first seven entries of CommonUtils.readOnlyPaths are compared,
                        // so that list must hold at least seven, or the index throws. Mount points
                        // are compared without regard to case.
                        for (index in 0 until 7) {
                            val path = readOnlyPaths[index]
                            if (mountPoint.equals(path, ignoreCase = true)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    // Strips the parentheses of the newer format, so
                                    // "(rw,seclabel)" becomes "rw,seclabel" before the split on
                                    // commas.
                                    mountOptions = mountOptions.replace("(", "").replace(")", "")
                                }
                                for (option in mountOptions.split(",").dropLastWhile { it.isEmpty() }) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        StringBuilder().append(path)
                                            .append(" path is mounted with rw permissions! ")
                                            .append(line)
                                        RootLog.verbose()
                                        writablePathFound = true
                                        // This break leaves only the option loop. The remaining
                                        // paths and mount lines are still scanned, and the result
                                        // is read after all loops finish.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (writablePathFound) return@run true

            // Build.TAGS containing "test-keys" marks a build not signed with release keys. It is
            // treated as root here and is checked a second time further down.
            val tags = Build.TAGS
            if (tags != null && tags.contains("test-keys")) return@run true

            // Runs "which su". Any line of output means a su binary was found on the PATH. Any
            // Throwable, including a missing "which" tool, counts as not found, and the process is
            // destroyed in finally either way.
            var process: Process? = null
            val suFound = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                process?.destroy()
            }
            if (suFound) return@run true

            // When the RootBeer native library is not loaded, the native su probe is logged and
            // skipped, and the chain continues with the checks below.
            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                RootLog.error("We could not load the native library to test for root")
            } else {
                val suPaths = CommonUtils.suPaths()
                // Appends "su" to each directory from suPaths, so an entry such as "/system/xbin/"
                // becomes "/system/xbin/su".
                val suBinaries = Array(suPaths.size) { index -> suPaths[index] + "su" }
                val rootBeerNative = RootBeerNative()
                try {
                    rootBeerNative.setLogDebugMessages(true)
                    // checkForRoot returns a count. Any value above zero is taken as root.
                    if (rootBeerNative.checkForRoot(suBinaries) > 0) return@run true
                } catch (e: UnsatisfiedLinkError) {
                    // The native check is skipped when it cannot be linked
                }
            }

            if (RootChecker.checkForBinary("magisk")) return@run true
            val buildTags = Build.TAGS
            if (buildTags != null && buildTags.contains("test-keys")) return@run true

            // Fixed file locations probed directly. An exception while probing, such as a
            // SecurityException, counts as the file being absent, so the loop goes on.
            val suFiles = arrayOf(
                "/system/bin/su", "/system/xbin/su",
                "/system/app/Superuser.apk", "/sbin/su", "/su/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
            )
            for (path in suFiles) {
                val exists = try {
                    File(path).exists()
                } catch (e: Exception) {
                    false
                }
                if (exists) return@run true
            }

            val packageManager = packageManager
            val rootPackages = listOf(
                "com.noshufou.android.su",
                "com.thirdparty.superuser", "eu.chainfire.supersu",
                "com.koushikdutta.superuser",
                "com.zachspong.temprootremovejb",
                "com.ramdroid.appquarantine", "com.topjohnwu.magisk",
                "com.topjohnwu.magisk.debug", "me.weishu.exp"
            )
            for (packageName in rootPackages) {
                try {
                    // getPackageInfo throws when the package is not found, so reaching the return
                    // means the package is installed. Every exception is treated as not installed.
                    packageManager.getPackageInfo(packageName, 0)
                    return@run true
                } catch (e: Exception) {
                }
            }
            // Reached only when no check above fired.
            false
        }
        // Called after isRooted is assigned. The detector callback that completeDeviceCheck starts
        // calls handleUnusualDevices, which reads isRooted.
        completeDeviceCheck()
    }

    /**
     * Builds an emulator score from build properties, a kernel property, telephony and sensors,
     * and treats a score of 3 or more as likely. For example, a fingerprint starting with
     * "generic" (+2) together with hardware "ranchu" (+2) gives 4, which counts as likely. The two
     * 1-point signals together give only 2, so they can only reach the threshold when joined with
     * another group. The result is then combined with EmulatorDetector's own answer on a
     * background thread.
     */
    private fun completeDeviceCheck() {
        // Build fields can be null, so each one is replaced with "" to let startsWith and contains
        // run without a null check.
        val buildFingerprint = Build.FINGERPRINT ?: ""
        val buildProduct = Build.PRODUCT ?: ""
        val buildModel = Build.MODEL ?: ""
        var score = 0
        // Each condition group adds its points once, however many of its conditions match.
        if (buildFingerprint.startsWith("generic") ||
            buildFingerprint.startsWith("unknown") ||
            buildFingerprint.contains("emulator") ||
            buildFingerprint.contains("sdk_gphone") ||
            buildProduct.contains("sdk") ||
            buildProduct.contains("google_sdk") ||
            buildProduct.contains("sdk_gphone") ||
            buildProduct.contains("emulator") ||
            buildProduct.contains("simulator") ||
            buildModel.contains("Android SDK built for x86") ||
            buildModel.contains("sdk_gphone")
        ) score += 2

        val buildBrand = Build.BRAND ?: ""
        val buildDevice = Build.DEVICE ?: ""
        val buildHardware = Build.HARDWARE ?: ""
        val buildManufacturer = Build.MANUFACTURER ?: ""
        // Brand and device must both start with "generic" to count. Any one of the hardware or
        // manufacturer matches counts alone, and those comparisons ignore case.
        if ((buildBrand.startsWith("generic") && buildDevice.startsWith("generic")) ||
            "goldfish".equals(buildHardware, ignoreCase = true) ||
            "ranchu".equals(buildHardware, ignoreCase = true) ||
            "generic".equals(buildManufacturer, ignoreCase = true) ||
            "unknown".equals(buildManufacturer, ignoreCase = true)
        ) score += 2

        var qemu = ""
        try {
            // Reads the hidden android.os.SystemProperties.get(key, default) by reflection. Any
            // failure leaves qemu as "", which adds nothing. Only the exact value "1" adds 3
            // points, enough to reach the threshold alone.
            val sp = Class.forName("android.os.SystemProperties")
            val getStr =
                sp.getMethod("get", String::class.java, String::class.java)
            qemu = getStr.invoke(null, "ro.kernel.qemu", "") as String
        } catch (_: Throwable) {
        }
        if ("1" == qemu) score += 3

        // Only devices that declare telephony can earn this point. A device without telephony is
        // never scored for empty operator data.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                val telephonyManager =
                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                telephonyManager?.let {
                    val operatorName = it.networkOperatorName ?: ""
                    val simOperator = it.simOperator ?: ""
                    val simIso = it.simCountryIso ?: ""
                    // The point is added only when the operator name, SIM operator and SIM country
                    // are all empty. Any one non-empty value prevents it.
                    if (operatorName.isEmpty() && simOperator.isEmpty() && simIso.isEmpty()) {
                        score += 1
                    }
                }
            } catch (_: Throwable) {
            }
        }

        try {
            val sensorManager =
                getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            sensorManager?.let {
                val sensors = it.getSensorList(Sensor.TYPE_ALL)
                // Three or fewer sensors of any type adds 1. A null list adds nothing.
                if (sensors != null && sensors.size <= 3) score += 1
            }
        } catch (_: Throwable) {
        }

        // Lower-cased copies of the build fields for the last group. This group can overlap with
        // earlier ones: brand "generic" with device "generic" scores 2 in the second group and 2
        // again here.
        val b = (Build.BRAND ?: "").lowercase(Locale.getDefault())
        val m = (Build.MANUFACTURER ?: "").lowercase(Locale.getDefault())
        val h = (Build.HOST ?: "").lowercase(Locale.getDefault())
        val mod = (Build.MODEL ?: "").lowercase(Locale.getDefault())
        // A host containing "google" counts only together with an sdk_gphone model or a generic
        // brand, not by itself.
        val looksLikeEmu = (
            b.contains("generic") || b.contains("android") ||
            m.contains("genymotion") || mod.contains("genymotion") ||
            (h.contains("google") && (mod.contains("sdk_gphone") || b.contains("generic")))
            )
        if (looksLikeEmu) score += 2

        val likelyEmulator = score >= 3

        // Reuses one EmulatorDetector across activities. The first caller creates it from the
        // application context and stores it in the static instance.
        val emulatorDetector = EmulatorDetector.instance
            ?: EmulatorDetector(applicationContext).also { EmulatorDetector.instance = it }
        // The device counts as an emulator when either the local score or the detector says so.
        // The detector result may arrive on the background thread, so the dialog logic is posted
        // to the UI thread.
        val onDetected: (Boolean) -> Unit = { detected ->
            isEmulator = likelyEmulator || detected
            runOnUiThread { handleUnusualDevices() }
        }
        // A new thread is started on every call. Since onResume calls the check chain, each resume
        // starts another detection.
        Thread { emulatorDetector.detect(onDetected, false) }.start()
    }

    fun checkNetwork() {
        // accessViews runs the block on the shell binding, where checkNetworkCallback picks the
        // online or offline layout.
        accessViews {
            it.checkNetworkCallback()
        }
        // handleStartTransition runs after both branches, so subclasses are called even when the
        // offline layout is showing.
        handleStartTransition()
    }

    private fun ActivityBaseBinding.checkNetworkCallback() {

        val progressbar = loadingView
        val liveTryAgain = tryAgainImage
        val networkErrorLayout = noNetworkLayout
        val rootLayout = backgroundView
        // The online branch attaches the subclass content and starts loadContent. The offline
        // branch hides the splash at once so the retry layout is visible, and marks content as
        // loaded.
        if (isNetworkAvailable()) {
            // Adds the subclass root to contentContainer. This is the first point at which the
            // lazy subclass binding is inflated through initInsiderView.
            initInsiderView()

            rootLayout.setBackgroundColor(
                ColorResources.getColor(
                    this@BaseActivity,
                    R.color.status_bar_color
                )
            )
            ViewVisibility.setVisible(networkErrorLayout, false)
            ViewVisibility.setVisible(liveTryAgain, false)
            progressbar.visibility = View.GONE
            hasNetworkConnection = true
            loadContent()
        } else {
            hasNetworkConnection = false
            // Content counts as loaded on the offline path too, even though no subclass view was
            // attached.
            contentWasLoaded = true

            hideSplashOverlay()
            rootLayout.setBackgroundColor(
                ColorResources.getColor(
                    this@BaseActivity,
                    R.color.color_primary
                )
            )
            progressbar.visibility = View.GONE
            retryButton.root.show()
            noNetworkImage.visibility = View.VISIBLE
            ViewVisibility.setVisible(networkErrorLayout, true)
            ViewVisibility.setVisible(liveTryAgain, true)
        }
    }

    /**
     * Uses versionControlBaseUrl, which updateBaseURLs sets, so this must run after
     * updateBaseURLs. initBaseURLsCallback keeps that order. The user token is passed as extra
     * info with the check.
     */
    private fun checkVersionControl() {
        VersionControlCore.getInstance(versionControlBaseUrl)
            .setApplicationName("BillingSystemApplication")
            .setCategoryName("myket")
            .setExtraInfo(
                AppExtraInfo(AppSettings.getUserToken())
            ).checkForNewVersion(this)
    }

    /**
     * Sets the decor view to right-to-left whatever the device locale. onCreate calls it after
     * super.onCreate.
     */
    private fun forceRTLIfSupported() {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    private fun initTheme() {
        UiUtils.applyTheme(this)
    }

    /**
     * All five API clients share one LifecycleCallbacks instance. Their start states go to the
     * waiter sheet and their failures to handleCommonApiFailure.
     */
    private fun initCommonCallStatus() {
        ghabzinoApiServer2.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer1.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer3.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServer4.commonCallStatus = ayanCommonCallingStatus
        ghabzinoApiServerKahroba.commonCallStatus = ayanCommonCallingStatus
    }

    private fun initWaiterBottomSheet() {
        waiterBottomSheet = WaiterBottomSheet(this)
    }

    /**
     * The sheet's completion lambda recreates this activity, so all of onCreate, including the URL
     * bootstrap, runs again.
     */
    private fun initEditProfileBottomSheet() {
        enterNationalIDBottomSheet = EnterNationalIDBottomSheet(this) {
            recreate()
        }
    }

    /**
     * On API 31 and 32 no splash object is installed; only the theme is set. From 33 on,
     * SplashScreenV31 is used, and below 31 SplashScreenLegacy. Any exception from install or
     * setup falls back to setting the theme.
     */
    private fun initSplashScreen() {
        try {
            val androidVersion = Build.VERSION.SDK_INT
            if (androidVersion == Build.VERSION_CODES.S || androidVersion == Build.VERSION_CODES.S_V2) {
                setTheme(R.style.Theme_GhabzinoNew)
                return
            }
            try {
                val splashScreen = if (androidVersion >= Build.VERSION_CODES.S) {
                    SplashScreenV31(this)
                } else {
                    SplashScreenLegacy(this)
                }
                splashScreen.install()
                // On exit, the splash view fades out over 250 ms and is then removed. If the
                // animation cannot start, the splash is removed at once and the theme is applied.
                splashScreen.setOnExitAnimationListener { provider ->
                    val holder = provider.holder
                    try {
                        holder.getSplashView()
                            .animate()
                            .alpha(0f)
                            .setDuration(250)
                            .setInterpolator(DecelerateInterpolator())
                            .withEndAction {
                                provider.holder.remove()
                            }
                            .start()
                    } catch (e: Exception) {
                        holder.remove()
                        setTheme(R.style.Theme_GhabzinoNew)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setTheme(R.style.Theme_GhabzinoNew)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setTheme(R.style.Theme_GhabzinoNew)
        }
    }

    /**
     * Cancels every queued and running call on the OkHttp dispatcher of each of the five shared
     * clients. Calls on the separate client made in getDefaultBaseURLs are not touched.
     */
    fun cancelAllAyanApiCalls() {
        ghabzinoApiServer1.okHttpClient.dispatcher.cancelAll()
        ghabzinoApiServer2.okHttpClient.dispatcher.cancelAll()
        ghabzinoApiServer3.okHttpClient.dispatcher.cancelAll()
        ghabzinoApiServer4.okHttpClient.dispatcher.cancelAll()
        ghabzinoApiServerKahroba.okHttpClient.dispatcher.cancelAll()
    }

    private fun updateCommonWaiterState(f: CallingState) {
        applyWaiterState(f)
    }

    private fun updateForceRetryWaiterState(f: CallingState) {
        applyWaiterState(f)
    }

    /**
     * Only LOADING shows the waiter sheet. STARTED, FINISHED and FAIL all hide it. The common flow
     * and the force-retry flow both use this same mapping.
     */
    private fun applyWaiterState(f: CallingState) {
        when (f) {
            CallingState.STARTED -> {
                waiterBottomSheet?.hideDialog()
            }

            CallingState.LOADING -> {
                waiterBottomSheet?.showDialog()
            }

            CallingState.FINISHED -> {
                waiterBottomSheet?.hideDialog()
            }

            CallingState.FAIL -> {
                waiterBottomSheet?.hideDialog()
            }
        }
    }

    /**
     * Cancels pending calls and clears six caches, then relaunches MainActivity. A deep link is
     * carried over only when the current intent is ACTION_VIEW and DeepLinkUtils can parse its
     * data string. The three page extras are copied as given: a missing extra is copied as null.
     */
    fun restart() {
        cancelAllAyanApiCalls()
        cacheServer2.basicInfoCache.clear()
        cacheServer2.endUserInquiryHistoryCache.clear()
        cacheServer1.topUpChargeCache.clear()
        cacheServer1.topUpInternetPackageCache.clear()
        cacheServer2.rahvarBasicInfoCache.clear()
        cacheServer3.shaparakBankListCache.clear()
        val intent = Intent(this, MainActivity::class.java)
        if (this.intent.action == Intent.ACTION_VIEW && DeepLinkUtils.parse(this.intent.dataString) != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = this.intent.data
        }
        try {
            intent.putExtra("pageTag", this.intent.getStringExtra("pageTag"))
            intent.putExtra("keyTag", this.intent.getStringExtra("keyTag"))
            intent.putExtra("keyIdTag", this.intent.getStringExtra("keyIdTag"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This activity is finished before the new one starts, so only the new MainActivity stays
        // in the task.
        finish()
        startActivity(intent)
    }

    /**
     * Writes the OCR SDK's base URL, user token and application id into its preferences, then
     * starts one global Koin container. The token is read at call time, so a later login is not
     * reflected until this runs again.
     */
    fun initOcrSdk() {
        OcrSdkPreferences.context = this
        // A decoded endpoint with a trailing "/" appended.
        val baseUrl = decodeString("aHR0cHM6Ly9hcHBsaWNhdGlvbjIuYmlsbGluZ3N5c3RlbS5heWFudGVjaC5pci9XZWJTZXJ2aWNlcy9Db3JlLnN2Yw") + "/"
        val baseUrlEditor = OcrSdkPreferences.getPreferences().edit()
        baseUrlEditor.putString("Base_URL", baseUrl)
        baseUrlEditor.apply()
        val token = AppSettings.getUserToken()
        val tokenEditor = OcrSdkPreferences.getPreferences().edit()
        tokenEditor.putString("Token", token)
        tokenEditor.apply()
        val applicationIdEditor = OcrSdkPreferences.getPreferences().edit()
        applicationIdEditor.putString("Application_ID", "ir.elrira.ghabzino")
        applicationIdEditor.apply()
        // The first null check skips locking once Koin exists. The check inside the lock throws
        // KoinAlreadyStartedException rather than returning when another thread has already
        // started it.
        if (GlobalKoinContext.koin == null) {
            synchronized(GlobalKoinContext) {
                val koinApp = KoinAppBuilder()
                if (GlobalKoinContext.koin != null) {
                    throw KoinAlreadyStartedException("A Koin Application has already been started", 0)
                }
                // koin is published before setup and eager creation, so the null check above sees
                // it as started from this point on.
                GlobalKoinContext.koin = koinApp.koin
                koinApp.ocrSetup()
                koinApp.koin.createEagerInstances()
            }
        }
    }

    /**
     * Allows definitions to be overridden, binds this activity as the Android context, and turns
     * on logging, before eager instances are created.
     */
    private fun KoinAppBuilder.ocrSetup() {
        allowOverride(true)
        androidContext(this@BaseActivity)
        printLogger()
    }

    fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: ((Boolean) -> Unit)) {
        // Takes the first child of the content frame. When setContentView has not run yet this is
        // null, and no listener is added.
        val parentView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        if (parentView != null) {
            parentView.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardListener(parentView, onKeyboardVisibilityListener))
        }
    }

    /**
     * Null until updateBaseURLs runs. It can become null again when the config has no
     * VersionControl entry.
     */
    var versionControlBaseUrl: String? = null
        private set
    /**
     * Non-null only while popWithoutAnimation is inside its pop call. Otherwise
     * getTRANSFORM_DURATION falls back to the default.
     */
    private var transformDuration: Long? = null
    /**
     * The shared start/end handlers. Start events drive the waiter sheet, and end events carry an
     * ApiFailure to handleCommonApiFailure.
     */
    val ayanCommonCallingStatus = LifecycleCallbacks().apply {
        endCallback = { handleCommonApiFailure(it) }
        startCallback = { updateCommonWaiterState(it) }
    }
    /**
     * An alternative callback set with the same waiter mapping. Its failures appear as sheets that
     * cannot be cancelled, and an auth-required close pops the fragment.
     */
    val forceRetryAyanCommonCallingStatus = LifecycleCallbacks().apply {
        endCallback = { handleForceRetryFailure(it) }
        startCallback = { updateForceRetryWaiterState(it) }
    }
    /**
     * Created in onCreate. It stays null before that, and the safe calls in applyWaiterState then
     * do nothing.
     */
    var waiterBottomSheet: WaiterBottomSheet? = null
        private set
    private var enterNationalIDBottomSheet: EnterNationalIDBottomSheet? = null
    /**
     * Both flags stay false until the device checks finish. isRooted is set synchronously in
     * onResume, isEmulator later from the detector callback.
     */
    var isEmulator = false
        private set
    var isRooted = false
        private set
    /**
     * Starts as true, so the device is assumed online until the first checkNetworkCallback runs.
     */
    var hasNetworkConnection: Boolean = true
        private set
    /**
     * insiderBinder is read while this base class is being constructed, before any subclass
     * fields are set. Overrides must not read subclass state. Only the inflation is deferred, and
     * it is not synchronized, so the binding must be first read on the main thread.
     */
    val insiderContentBinding: insiderBinding by insiderBinder.let { insiderBinder ->
        lazy(LazyThreadSafetyMode.NONE) { insiderBinder.invoke(layoutInflater) }
    }

    /**
     * Requests the colocation config from one of two decoded endpoints, chosen by colocation type,
     * using a new client with a 20-second timeout and logging off. A failure, or a response with
     * no parameters, retries once with the other type and tryForBackup set. For example: Iran
     * fails, International succeeds, so "International" is saved and the callback gets the config.
     * If International also fails, the callback gets null.
     */
    private fun getDefaultBaseURLs(
        defaultColocationType: ApplicationColocationConfigInput.ColocationType,
        tryForBackup: Boolean = false,
        callback: (ApplicationColocationConfigOutput?) -> Unit
    ) {
        val coreRequest = ApiClient(
            this@BaseActivity,
            { AppSettings.getUserToken() },
            decodeString(
                if (defaultColocationType == ApplicationColocationConfigInput.ColocationType.International) {
                    "aHR0cHM6Ly92ZXJzaW9uY29udHJvbC5pbmZyYS5heWFuY28uY29tL1dlYlNlcnZpY2VzL0FwcC5zdmMv"
                } else {
                    "aHR0cHM6Ly92ZXJzaW9uY29udHJvbC5pbmZyYS5heWFudGVjaC5pci9XZWJTZXJ2aWNlcy9BcHAuc3ZjLw=="
                }
            ),
            timeout = 20L,
            logLevel = LogLevel.DO_NOT_LOG
        )
        // The backup is always the opposite of the requested type, so there is at most one retry
        // before tryForBackup ends the chain.
        val backupColocationType =
            if (defaultColocationType == ApplicationColocationConfigInput.ColocationType.Iran)
                ApplicationColocationConfigInput.ColocationType.International
            else ApplicationColocationConfigInput.ColocationType.Iran
        val input = ApplicationColocationConfigInput(
            "BillingSystemApplication",
            "android",
            defaultColocationType.name,
            VersionControlCore.getApplicationVersion(this)!!
        )
        coreRequest.ayanCall<ApplicationColocationConfigOutput>(
            ApiCall<ApplicationColocationConfigOutput>().apply {
                // Only a success on the backup attempt saves its type. A success on the first
                // attempt leaves the saved preference unchanged.
                onSuccess = {
                    it.response?.parameters?.let { resp ->
                        if (tryForBackup) {
                            AppSettings.preferencesManager.save(
                                "defaultColocationType",
                                defaultColocationType.name
                            )
                        }
                        callback.invoke(resp)
                    } ?: run {
                        if (tryForBackup) callback.invoke(null) else getDefaultBaseURLs(
                            backupColocationType,
                            true,
                            callback
                        )
                    }
                }
                onFailure = {
                    if (tryForBackup) {
                        callback.invoke(null)
                    } else {
                        getDefaultBaseURLs(
                            backupColocationType,
                            true,
                            callback
                        )
                    }
                }
                // Status changes of this call are ignored. This client is separate from the five
                // shared ones and gets no common status here.
                onChangeStatus = {}
            },
            "GetApplicationColocationConfig",
            input
        )
    }

    override val directionCareRtl: Boolean
        get() = true

    /**
     * Passes the same binding as both receiver and argument, so the block can use either form. The
     * first access inflates the lazy binding.
     */
    fun accessInsiderViews(block: insiderBinding.(insiderBinding) -> Unit) {
        block.invoke(insiderContentBinding, insiderContentBinding)
    }

    /**
     * Picks one of three messages: rooted and emulator, rooted only, or emulator only. When one
     * applies, a sheet that cannot be cancelled is shown, and its button calls finishAffinity to
     * close every activity in the task. Only when neither flag is set does the optional callback
     * run.
     */
    private fun handleUnusualDevices(callback: (() -> Unit)? = null) {
        val hasUnusualDevice: String? =
            if (isRooted && isEmulator)
                "\u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632 \u0648 \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0631\u0648\u062a \u0634\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."
            else if (isRooted)
                "\u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0631\u0648\u062a \u0634\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."
            else if (isEmulator)
                "\u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."
            else
                null

        // show() returns Unit, which is not null, so the callback after ?: runs only when no
        // message was chosen.
        hasUnusualDevice?.let { text ->
            InfoBottomSheet(
                this@BaseActivity,
                "\u062a\u0648\u062c\u0647",
                description = SpanText(text),
                filledBtnText = "\u0628\u0627\u0634\u0647",
                onFilledBtnClicked = { finishAffinity() },
                isCancelable = false
            ).show()
        } ?: callback?.invoke()
    }

    /**
     * Runs block directly when the geolocation is in range. Out of range, block is passed to a
     * wallet offer sheet when offerWallet is set, or to a VPN sheet otherwise. If the geolocation
     * call yields null, isLocationValid never calls back, and block does not run.
     */
    fun handleVPN(
        block: () -> Unit
    ) {
        isLocationValid { location ->
            if (location.outOfRange)
                if (location.offerWallet)
                    WalletOfferBottomSheet(
                        this,
                        location.walletDescription,
                        location.moreInfoAboutWalletOfferButtonLink,
                        location.walletOfferButtonShowName,
                        location.moreInfoAboutWalletOfferButtonShowName,
                        block
                    )
                        .show()
                else
                    CheckVPNBottomSheet(this, block).show()
            else
                block.invoke()
        }
    }

    /**
     * The top fragment can consume the press first. After that, a stack of more than one fragment
     * pops. A single fragment other than MainFragment is replaced by MainFragment. On
     * MainFragment's HOME tab, a second press within 2000 ms exits. For example: a press at 10000
     * ms shows the toast, and a press at 11500 exits because 12000 > 11500. A press at 12500 only
     * shows the toast again. On other tabs nothing happens here.
     */
    open fun handleBackPressed() {
        val topFragment = getTopFragment()
        if (topFragment != null) {
            if (topFragment.onBackPressed())
                return
        }
        if (getFragmentCount() > 1) {
            pop()
        } else {
            if (getTopFragment() !is MainFragment) {
                NavigationUtils.startFragment(this, MainFragment(), true, false)
            } else {
                val fr = getTopFragment()
                if (fr is MainFragment && fr.currentSelectedMenuItem == BottomMenuItem.HOME) {
                    if (backPressedTime + 2000 > System.currentTimeMillis()) {
                        finishAfterTransition()
                        return
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.press_back_again_to_exit),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    backPressedTime = System.currentTimeMillis()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * Called at the end of every checkNetwork, online or offline, so implementations must handle
     * both cases.
     */
    abstract fun handleStartTransition()

    /**
     * Offline, the config fetch is skipped and checkNetwork shows the retry layout, leaving the
     * client URLs as they were. Online, the stored colocation string selects Iran when it is
     * absent or "Iran", and International for any other value.
     */
    private fun initBaseURLs() {
        if (isNetworkAvailable())
            getDefaultBaseURLs(
                if (AppSettings.preferencesManager.getString(
                        "enc_defaultColocationType",
                        "Iran"
                    ) == "Iran"
                ) ApplicationColocationConfigInput.ColocationType.Iran
                else ApplicationColocationConfigInput.ColocationType.International
            ) {
                updateBaseURLs(it) {
                    initBaseURLsCallback()
                }
            }
        else
            checkNetwork()
    }

    /**
     * The network check runs before the version check. Both run even when the config fetch
     * returned null.
     */
    private fun initBaseURLsCallback() {
        checkNetwork()
        checkVersionControl()
    }

    /**
     * Each non-null server URL replaces the current one on its client, and a null entry keeps the
     * current URL. The fifth client takes Server3's URL. A null output changes no client URLs, but
     * it still clears versionControlBaseUrl and still initializes push notifications and runs the
     * callback.
     */
    private fun updateBaseURLs(output: ApplicationColocationConfigOutput?, callback: () -> Unit) {
        val baseURLs = output?.getBaseURLs()
        baseURLs?.Server1?.let { ghabzinoApiServer1.baseUrl = it }
        baseURLs?.Server2?.let { ghabzinoApiServer2.baseUrl = it }
        baseURLs?.Server3?.let { ghabzinoApiServer3.baseUrl = it }
        baseURLs?.Server4?.let { ghabzinoApiServer4.baseUrl = it }
        baseURLs?.Server3?.let { ghabzinoApiServerKahroba.baseUrl = it }
        versionControlBaseUrl = baseURLs?.VersionControl
        AyanNotification.initialize(this, baseURLs?.PushNotification)
        callback.invoke()
    }

    /**
     * addView fails if the root already has a parent. Each online checkNetworkCallback call
     * reaches this line.
     */
    private fun initInsiderView() {
        binding.contentContainer.addView(insiderContentBinding.root)
    }


    /**
     * Wires the retry button once. Each tap shows the loader, hides the offline image and the
     * button, and restarts the whole URL bootstrap.
     */
    private fun initBaseView() {
        val binding = binding
        UiUtils.setupRetryButton(
            binding.retryButton,
            "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
            ColorResources.getColor(
                this,
                R.color.white1
            )
        ) {
            binding.loadingView.visibility = View.VISIBLE
            binding.noNetworkImage.visibility = View.GONE
            binding.retryButton.root.hide()
            initBaseURLs()
        }
    }

    /**
     * Holds the splash overlay for 1000 ms after content is attached before starting its fade.
     */
    private fun loadContent() {
        CommonUtils.delayed(1000L) {
            contentWasLoaded = true
            hideSplashOverlay()
        }
    }

    /**
     * Guards hideSplashOverlay, which both the delayed online path and the offline path call, so
     * the fade runs only once per activity.
     */
    private var splashOverlayWasRemoved: Boolean = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means none yet.
     */
    private var backPressedTime: Long = 0

    private fun hideSplashOverlay() {
//        Avoiding multiple calls that can cause removing the overlay multiple times
        if (splashOverlayWasRemoved) return
        splashOverlayWasRemoved = true

        // Fades the overlay out over 300 ms. It is set to GONE only when the animation ends, so it
        // stops taking touches at that point.
        accessViews { binding ->
            binding.splashOverlay
                .animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    binding.splashOverlay.visibility = View.GONE
                }
                .start()
        }
    }

    /**
     * The pop animation reads this value. popWithoutAnimation sets transformDuration only for the
     * length of its pop call.
     */
    override fun getTRANSFORM_DURATION(): Long {
        return transformDuration ?: super.getTRANSFORM_DURATION()
    }

    /**
     * Shows an error sheet with the given text. One callback refreshes the top fragment, and the
     * action labelled with pay_annual_toll opens the first annual toll inquiry step.
     */
    private fun showAnnualTollDebtError(
        text: String
    ) {
        ErrorBottomSheet(
            this@BaseActivity,
            text,
            { showAnnualTollDebtErrorCallback() },
            R.drawable.ic_typed_error_negative,
            false,
            getString(R.string.pay_annual_toll),
            {
                NavigationUtils.startFragment(
                    this@BaseActivity,
                    CarAnnualTollInquiryStepOneFragment(),
                    true,
                    false
                )
            }
        ).show()
    }

    /**
     * Any exception from the fragment's refresh is printed and swallowed.
     */
    private fun showAnnualTollDebtErrorCallback() {
        try {
            getTopFragment()?.onFragmentVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a headless ContactPickerFragment and launches the system phone picker from it. The
     * picked number has spaces removed and is trimmed before onPicked gets it, so "0912 345 6789"
     * becomes "09123456789". Any failure in adding the fragment or launching the picker shows a
     * toast instead.
     */
    fun pickContact(
        onPicked: ((String) -> Unit)
    ) {
        val onContactPicked: (PickedContact) -> Unit = {
            onPicked.invoke(it.number.replace(" ", "").trim())
        }
        val onFailure: (Throwable) -> Unit = {
            Toast.makeText(
                this@BaseActivity,
                "\u0627\u0645\u06a9\u0627\u0646 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u0645\u0627\u0631\u0647 \u0645\u062e\u0627\u0637\u0628 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!",
                Toast.LENGTH_SHORT
            ).show()
        }

        var fr: ContactPickerFragment?
        try {
            fr = ContactPickerFragment(0)
            fr.onContactPicked = onContactPicked
            fr.onFailure = onFailure
            // commitNow attaches the fragment synchronously, so it is added before
            // startActivityForResult is called on it below.
            supportFragmentManager.beginTransaction()
                .add(fr, "ContactPicker")
                .commitNow()
        } catch (e: Exception) {
            onFailure.invoke(e)
            fr = null
        }

        // fr is null only when adding the fragment threw, in which case the toast has already been
        // shown and the picker is not launched.
        if (fr != null) {
            try {
                val intent = Intent()
                intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                intent.action = Intent.ACTION_PICK
                fr.startActivityForResult(intent, fr.requestCode)
            } catch (e: Exception) {
                fr.onFailure.invoke(e)
            }
        }
    }

    /**
     * Sets the duration override only for the length of pop, then clears it. This works only if
     * pop reads getTRANSFORM_DURATION before it returns. The default of 0 removes the animation.
     */
    fun popWithoutAnimation(duration: Long = 0) {
        transformDuration = duration
        pop()
        transformDuration = null
    }

    private fun reportApiFailEvent(
        failure: ApiFailure,
    ) {
        try {
            // Reports the failure with the simple class name of the top fragment, or "" when there
            // is none. Errors while reporting are printed and ignored.
            getTopFragment().apply {
                AnalyticsEvents.ApiCallEvents.reportApiFailEvent(
                    failure,
                    this?.javaClass?.simpleName ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every failure is reported first. SessionExpired logs out, OutOfRange is ignored, and every
     * other type goes to the code handler. An exception there is caught, for example a failure
     * code shorter than four characters, which fails on the index check.
     */
    private fun handleCommonApiFailure(
        yl: ApiFailure,
    ) {
        reportApiFailEvent(
            failure = yl,
        )

        when (yl.failureType) {
            FailureType.SessionExpired -> logout("api_fail")
            FailureType.OutOfRange -> {}
            else -> {
                try {
                    handleCommonFailureCode(yl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun handleForceRetryFailure(
        yl: ApiFailure,
    ) {
        reportApiFailEvent(
            failure = yl,
        )

        when (yl.failureType) {
            FailureType.SessionExpired -> logout("api_fail")
            FailureType.OutOfRange -> {}
            else -> {
                try {
                    handleForceRetryFailureCode(yl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * GS3N97 is matched without regard to case. The cases in the when below are matched exactly.
     * Three codes redirect to the default page, always passing "GE3093" as the code. GE7M60 asks
     * for authentication. Any other code picks a sheet by its fourth character.
     */
    private fun handleCommonFailureCode(
        yl: ApiFailure,
    ) {
        if (yl.failureCode.equals("GS3N97", true)) {
            showAnnualTollDebtError(
                text = yl.failureMessage
            )
        } else {
            when (yl.failureCode) {
                "GE3093", "GE3P63", "GE3P67" ->
                    MainFragment.gotoDefaultPage(this, "api_fail", "GE3093")

                "GE7M60" -> AuthenticationRequiredBottomSheet(
                    this,
                    yl.failureMessage,
                    (getTopFragment()?.javaClass?.simpleName ?: ""),
                ).show()

                else -> {
                    // M, N or P at index 3 gets the typed error sheet: "GE3M12" has 'M' there.
                    // Other codes get the generic sheet, whose retry calls the failed API again.
                    if (yl.failureCode[3] == 'M' ||
                        yl.failureCode[3] == 'N' ||
                        yl.failureCode[3] == 'P'
                    ) {
                        TypedErrorBottomSheet(
                            this@BaseActivity,
                            yl.failureCode,
                            yl.failureMessage
                        ) {
                            showCommonRetry()
                        }.show()
                    } else {
                        // When the wallet charge screen is on top, it is popped without animation
                        // before the generic error sheet is shown over what lies beneath it.
                        if (getTopFragment() is ChargeWalletFragment)
                            popWithoutAnimation()

                        ErrorBottomSheet(
                            this@BaseActivity,
                            yl.failureMessage,
                            { showCommonRetry() },
                            retry = { yl.reCallApi.invoke() }
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Routes failure codes the same way as handleCommonFailureCode. Here the auth sheet pops the
     * fragment on close or back, and the error sheets cannot be cancelled, so the user must go
     * through the sheet's own buttons.
     */
    private fun handleForceRetryFailureCode(
        yl: ApiFailure,
    ) {
        if (yl.failureCode.equals("GS3N97", true)) {
            showAnnualTollDebtError(
                text = yl.failureMessage
            )
        } else {
            when (yl.failureCode) {
                "GE3093", "GE3P63", "GE3P67" ->
                    MainFragment.gotoDefaultPage(this, "api_fail", "GE3093")

                "GE7M60" -> AuthenticationRequiredBottomSheet(
                    this,
                    yl.failureMessage,
                    (getTopFragment()?.javaClass?.simpleName ?: ""),
                    false,
                    onCloseIvClicked = {
                        pop()
                    },
                    onBackPressed = {
                        pop()
                    }
                ).show()

                else -> {
                    if (yl.failureCode[3] == 'M' ||
                        yl.failureCode[3] == 'N' ||
                        yl.failureCode[3] == 'P'
                    ) {
                        TypedErrorBottomSheet(
                            this@BaseActivity,
                            yl.failureCode,
                            yl.failureMessage
                        ) {
                            showForceRetryVisible()
                        }.apply {
                            // Prevents dismissal by back or by tapping outside. The wallet pop of
                            // the common path is not done here.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }.show()
                    } else {
                        ErrorBottomSheet(
                            this@BaseActivity,
                            yl.failureMessage,
                            {
                                showForceRetryVisible()
                            },
                            retry = { yl.reCallApi.invoke() }
                        ).apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * Refreshes the top fragment after a common error sheet. Exceptions are printed and swallowed.
     */
    private fun showCommonRetry() {
        try {
            getTopFragment()?.onFragmentVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The force-retry counterpart of showCommonRetry, with the same refresh and the same exception
     * handling.
     */
    private fun showForceRetryVisible() {
        try {
            getTopFragment()?.onFragmentVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splash and theme are applied before super.onCreate so they take effect before the window
     * content is set. The callbacks and sheets are created before initBaseURLs, whose path can
     * show the waiter sheet or the retry layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (shouldInitSplash) {
            initSplashScreen()
        }
        initTheme()
        super.onCreate(savedInstanceState)
        forceRTLIfSupported()
        initCommonCallStatus()
        initWaiterBottomSheet()
        initEditProfileBottomSheet()
        initBaseView()

        // Starts the asynchronous bootstrap. checkNetwork, and with it handleStartTransition, runs
        // only when this finishes, or at once when offline.
        initBaseURLs()
    }

    /**
     * Dismisses the waiter sheet if it is still showing, so its window is not left attached when
     * the activity is destroyed.
     */
    override fun onDestroy() {
        waiterBottomSheet?.let {
            if (it.isShowing)
                waiterBottomSheet?.dismiss()
        }

        super.onDestroy()
    }

    /**
     * The root checks run synchronously on every resume, and the emulator detection starts another
     * background thread each time.
     */
    override fun onResume() {
        super.onResume()
        checkEmulatorAndRootedDevice()
    }

    /**
     * Builds a context whose font scale follows the app's own font setting instead of the system
     * one. A null base context is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        val configuration =
            Configuration(newBase.resources.configuration).apply {
                // Maps the stored percent onto a scale starting at 1. 0 gives 1.0, 40 gives 1.2,
                // and 100 gives 1.5.
                val normalizedSize =
                    AppSettings.getFontSizePercent().toFloat().div(100f).times(0.5f) + 1f
                fontScale = normalizedSize
            }

        val newContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(newContext)
    }

    /**
     * Inflates the shell layout that holds contentContainer, the splash overlay and the offline
     * views.
     */
    override val binder: (LayoutInflater) -> ActivityBaseBinding
        get() = ActivityBaseBinding::inflate

    /**
     * Always null in this class.
     */
    val kahrobaSDK: KahrobaSDK?
        get() = null

    /**
     * Each getter reads from the application object on every access, and nothing is cached here.
     * The !! throws if the application is not a GhabzinoApplication or the field is null.
     */
    val cacheServer1: PrimaryCacheServer get() = (applicationContext as? GhabzinoApplication)?.primaryRepository!!
    val cacheServer2: SecondaryCacheServer get() = (applicationContext as? GhabzinoApplication)?.secondaryRepository!!
    val cacheServer3: TertiaryCacheServer get() = (applicationContext as? GhabzinoApplication)?.tertiaryRepository!!
    val ghabzinoApiServer1: ApiClient get() = (applicationContext as? GhabzinoApplication)?.primaryService!!
    val ghabzinoApiServer2: ApiClient get() = (applicationContext as? GhabzinoApplication)?.secondaryService!!
    val ghabzinoApiServer3: ApiClient get() = (applicationContext as? GhabzinoApplication)?.tertiaryService!!
    val ghabzinoApiServer4: ApiClient get() = (applicationContext as? GhabzinoApplication)?.encryptedService!!
    val ghabzinoApiServerKahroba: ApiClient get() = (applicationContext as? GhabzinoApplication)?.backupService!!

    abstract val insiderBinder: ((LayoutInflater) -> insiderBinding)

    /**
     * Returns a new fragment for a product key, and MainFragment for any unknown key. The two
     * TRAFFIC_FINES_BY_PLATE keys share one fragment.
     */
    fun getFragmentByProductName(
        productName: String
    ): BaseFragment<*> {
        return when (productName) {
            "TEHRAN_MUNICIPALITY_TOLL" -> TehranMunicipalityTollInquiryFragment()
            "CAR_TOLL" -> CarTollInquiryFragment()
            "CAR_ANNUAL_TOLL" -> CarAnnualTollInquiryStepOneFragment()
            "TECHNICAL_INSPECTION" -> TechnicalInspectionInquiryFragment()
            "TRAFFIC_FINES_BY_PLATE" -> TrafficFinesDetailsInquiryFragment()
            "TRAFFIC_FINES_BY_PLATE_MOTOR" -> TrafficFinesDetailsInquiryFragment()
            "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> CarTrafficFinesInquiryFragment()
            "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR" -> MotorTrafficFinesInquiryFragment()
            "NajaPlateNumbers" -> NajaPlateNumbersInquiryFragment()
            "NajiServicePlateNumberHistoryInquiry" -> NajaPlateNumberHistoryInquiryStepOneFragment()
            "NajiServicePlateNumberHistoryInquiryStepTwo" -> NajaPlateNumberHistoryInquiryStepTwoFragment()
            "NajaDrivingLicenceStatus" -> NajaDrivingLicenceStatusInquiryFragment()
            "NajaDrivingLicenceNegativePoint" -> NajaDrivingLicenceNegativePointStepOneFragment()
            "NajaDrivingLicenceNegativePointStepTwo" -> NajaDrivingLicenceNegativePointStepTwoFragment()
            "NajaCarIdentificationDocumentsStatus" -> NajaCarIdentificationDocumentsStatusStepOneFragment()
            "NajaCarIdentificationDocumentsStatusStepTwo" -> NajaCarIdentificationDocumentsStatusStepTwoFragment()
            "NajiServiceVehicleAuthenticityInquiry" -> VehicleAuthenticityInquiryFragment()
            "NajiServiceVehicleAuthenticityInquiryV2" -> VehicleAuthenticityInquiryV2StepOneFragment()
            "NajiServiceVehicleAuthenticityInquiryV2StepTwo" -> VehicleAuthenticityInquiryV2StepTwoFragment()
            "CAR_TAX" -> CarTaxInquiryFragment()
            "CAR_ANNUAL_TOLL_STEP_TWO" -> CarAnnualTollInquiryStepTwoFragment()
            "MOTOR_TAX" -> MotorTaxInquiryFragment()
            "TechnicalExaminationCertificateByVinInquiry" -> TechnicalExaminationCertificateByVinInquiryFragment()
            "FREEWAY_TOLL" -> FreewayTollInquirySummaryFragment()
            "MOBILE" -> MobileBillInquiryFragment()
            "FIXED_LINE" -> FixedLineBillInquiryFragment()
            "ELECTRICITY_BILL_IMAGE" -> ElectricityBillImageInquiryFragment()
            "ELECTRICITY" -> ElectricityBillInquiryFragment()
            "ELECTRICITY_DETAILS" -> ElectricityBillDetailsInquiryFragment()
            "GAS" -> GasBillInquiryFragment()
            "WATER" -> WaterBillInquiryFragment()
            "OTHER_BILLS" -> PaperBillInquiryFragment()
            "MOBILE_INSURANCE" -> MobileInsuranceFragment()
            "ThirdPartyInsurance" -> ThirdPartyInsuranceInquiryFragment()
            "CHARGE" -> TopUpChargeInquiryFragment()
            "INTERNET" -> TopUpInternetInquiryFragment()
            "INTERNET_TDLTE" -> TopUpInternetTDLTEInquiryFragment()
            "ROAMING" -> TopUpRoamingInquiryFragment()
            "INSURANCE" -> InsuranceFragment()
            "CARD_TO_CARD" -> CardToCardFragment()
            "NajaServicePassportStatus" -> NajaPassportStatusInquiryFragment()
            "KAHROBA" -> {
                // KAHROBA maps to MainFragment only when the device has NFC hardware and an
                // adapter. Otherwise it maps to the unsupported-device screen.
                val nfcStatus = UiUtils.getNfcStatus(this@BaseActivity)
                if (nfcStatus.hasHardware && nfcStatus.adapterPresent) {
                    MainFragment()
                } else {
                    KahrobaDeviceNotSupportNfcFragment()
                }
            }
            else -> MainFragment()
        }
    }

    /**
     * Maps fully qualified fragment class names, in the old package layout, to current fragments.
     * It returns null for any name not listed, so callers must handle that case.
     */
    fun getTargetFragmentByOldFragmentName(className: String): BaseFragment<*>? {
        return when (className) {
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTaxInquiryFragment" -> CarTaxInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.FixedLineBillFragment" -> FixedLineBillInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.charge_net.ChargeInquiryFragment" -> TopUpChargeInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.FreewayTollsFragment" -> FreewayTollInquirySummaryFragment()
            "ir.elrira.ghabzino.ui.fragment.threeinputProduct.VehicleAuthenticityInquiryFragment" -> VehicleAuthenticityInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.webView.InsuranceFragment" -> InsuranceFragment()
            "ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaDrivingLicenceStatusFragment" -> NajaDrivingLicenceStatusInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTollFragment" -> CarTollInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarAnnualTollFragment" -> CarAnnualTollInquiryStepOneFragment()
            "ir.elrira.ghabzino.ui.fragment.charge_net.InternetPackageInquiryFragment" -> TopUpInternetInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.TechnicalInspectionInquiryFragment" -> TechnicalInspectionInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.twoInputProduct.ThirdPartyInsuranceInquiryFragment" -> ThirdPartyInsuranceInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.WaterBillFragment" -> WaterBillInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.GasBillFragment" -> GasBillInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.ElectricityBillFragment" -> ElectricityBillInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.NajiCarIdentificationDocumentsStatusFragment" -> NajaCarIdentificationDocumentsStatusStepOneFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.MobileBillFragment" -> MobileBillInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.MotorTaxInquiryFragment" -> MotorTaxInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.plateInputProduct.NewJourneyTrafficFinesFragment" -> CarTrafficFinesInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaPlateNumbersFragment" -> NajaPlateNumbersInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.multiTabFragment.TehranMunicipalityTollFragment" -> TehranMunicipalityTollInquiryFragment()
            "ir.elrira.ghabzino.ui.fragment.threeinputProduct.NajaDrivingLicenseNegativePointFragment" -> NajaDrivingLicenceNegativePointStepOneFragment()
            "ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment" -> CardToCardFragment()
            else -> null
        }
    }

    fun hideKeyboard(view: View? = null) {
        try {
            hideKeyboardInternal(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the given view, or else the focused view, or else a new View that is not attached,
     * whose windowToken is null.
     */
    private fun hideKeyboardInternal(view: View?) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            (view ?: (currentFocus ?: View(this))).windowToken,
            0
        )
    }

    /**
     * The callback runs only for a non-null result. When the geolocation call yields null, nothing
     * is called.
     */
    fun isLocationValid(callback: ((CountryWalletOutput) -> Unit)) {
        ghabzinoApiServer2.simpleCallGetEndUserGeolocationData { output ->
            output?.let { resp ->
                callback.invoke(resp)
            }
        }
    }

    /**
     * True only when the active network has Wi-Fi, cellular or VPN transport. Other transports
     * such as Ethernet return false, and whether the network has internet is not checked.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.run {
            // Below API 23 the older active network info is used, and any connected network
            // counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        result = true
                    } else if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        result = true
                    } else if (hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        result = true
                    }
                }
            } else {
                cm.activeNetworkInfo?.run {
                    if (isConnected) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Sends a LogOut call. The lambda given to simpleCall sends the user to the default page with
     * the given referer.
     */
    fun logout(
        eventReferer: String
    ) {
        ghabzinoApiServer2.simpleCall<Void>("LogOut") {
            MainFragment.gotoDefaultPage(this, eventReferer, "")
        }
    }

    fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Builds a plain-text send intent with the calling package and activity recorded under both
     * the androidx and support keys, and opens a chooser with a title.
     */
    fun share(shareBody: String) {
        val sharingIntent = Intent().setAction(Intent.ACTION_SEND)
        sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
        sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walk the context wrappers to find the calling activity
        var context: Context? = this
        var activity: Activity? = null
        // This is itself an Activity, so the loop stops on its first step with activity set to
        // this.
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        if (activity != null) {
            val componentName = activity.componentName
            sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        // Removes any stream extra and clip data, and clears the URI read grant, so only the text
        // is shared.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody as CharSequence)
        sharingIntent.type = "text/plain"
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.removeExtra(Intent.EXTRA_STREAM)
        sharingIntent.clipData = null
        // Masks with the inverse so only the read grant bit is cleared. Every other flag,
        // including FLAG_ACTIVITY_NEW_DOCUMENT, is kept.
        sharingIntent.flags = sharingIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        startActivity(
            Intent.createChooser(
                sharingIntent,
                "\u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642:"
            )
        )
    }

    /**
     * Uses the same fallback views as hideKeyboardInternal. A new View that is not attached cannot
     * take input focus.
     */
    private fun showKeyboardInternal(view: View?) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            (view ?: (currentFocus ?: View(this)))
            , 0
        )
    }

    fun showKeyboard(view: View? = null) {
        try {
            showKeyboardInternal(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
