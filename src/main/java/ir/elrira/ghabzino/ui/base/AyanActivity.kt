/*
 * Provides a base activity that connects the application's three shared API clients to one failure
 * and loading handler, and gives subclasses logout, restart and VPN-check helpers. onCreate
 * installs ayanCommonCallingStatus on every client and creates the waiter sheet, which the status
 * handlers then show or hide as call states change. A failure that needs login leads to logout,
 * which calls the LogOut service, refreshing the token first when needed. On success, logout wipes
 * stored credentials, call settings and caches, then opens LoginActivity. onResume writes
 * device-check results to companion flags shared by all instances, and attachBaseContext scales
 * the font from a stored level.
 */
package ir.elrira.ghabzino.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import api.getEndUserGeolocation
import com.google.gson.reflect.TypeToken
import helper.CacheStore
import helper.CallIntentHelper
import helper.DeviceId
import manager.LockManager
import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ayannetworking.api.CallingState
import ir.elrira.ayannetworking.ayanModel.FailureType
import ir.elrira.ayannetworking.networking.RetrofitClient
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.model.api.AppExtraInfo
import ir.elrira.ghabzino.ui.activity.LoginActivity
import ir.elrira.ghabzino.ui.bottomSheet.CheckVPNBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.WaiterBottomSheet
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment as BillBasketFragment
import ir.elrira.versioncontrol.VersionControlCore
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.helper.b_2
import unnamed.EmulatorDetector
import unnamed.RootChecker

/**
 * Subclasses supply the binding type T, which is passed on unchanged to WhyGoogleActivity.
 */
abstract class AyanActivity<T : ViewBinding> : WhyGoogleActivity<T>() {
    /**
     * Created in onCreate and null before then, so the status handlers use safe calls and do
     * nothing for state changes that arrive earlier.
     */
    var waiterBottomSheet: WaiterBottomSheet? = null

    /**
     * Read from the application object on every access; it throws a NullPointerException when the
     * application is not a GhabzinoApplication or the field is null.
     */
    val cache: CacheStore
        get() = (applicationContext as? GhabzinoApplication)?.cache!!

    val ghabzinoApi: AyanApi
        get() = (applicationContext as? GhabzinoApplication)?.ghabzinoApi!!
    val ghabzinoApi2: AyanApi
        get() = (applicationContext as? GhabzinoApplication)?.ghabzinoApi2!!
    val ghabzinoShaparakApi: AyanApi
        get() = (applicationContext as? GhabzinoApplication)?.ghabzinoShaparakApi!!

    /**
     * Runs block at once when the location check passes; otherwise the same block is handed to
     * CheckVPNBottomSheet.
     */
    fun handleVPN(block: () -> Unit) {
        isLocationValid {
            if (it) {
                block()
            } else {
                CheckVPNBottomSheet(this, block).show()
            }
        }
    }

    protected fun isLocationValid(callback: ((Boolean) -> Unit)) {
        ghabzinoApi2.getEndUserGeolocation {
            // A null result counts as invalid, so a failed lookup also leads to the VPN sheet.
            callback(it != null && !it.outOfRange)
        }
    }

    /**
     * Installed in onCreate as the common status on all three clients, so these failure and
     * loading rules apply to their calls.
     */
    val ayanCommonCallingStatus = AyanCommonCallStatus {
        failure {
            when (it.failureType) {
                FailureType.LOGIN_REQUIRED -> {
                    logout()
                }
                // Canceled calls show no sheet.
                FailureType.CANCELED -> {

                }
                else -> {
                    b_2.g {
                        // This single code passes a new BillCartFragment to start instead of
                        // showing an error sheet.
                        if (it.failureCode == "GE3093") {
                            start(BillBasketFragment())
                        } else {
                            // The fourth character of the failure code selects the typed error sheet
                            when (it.failureCode[3]) {
                                'M', 'P', 'N' -> {
                                    // Closing the sheet lets the top fragment, if there is one,
                                    // run onFragmentVisible again; the typed sheet is given no
                                    // retry action.
                                    TypedErrorBottomSheet(this@AyanActivity, it.failureCode, it.failureMessage) {
                                        b_2.g {
                                            getTopFragment()?.onFragmentVisible()
                                        }
                                    }.show()
                                }
                                else -> {
                                    // Only this generic sheet gets a retry, which runs the failed
                                    // call again through reCallApi.
                                    ErrorBottomSheet(this@AyanActivity, it.failureMessage, {
                                        b_2.g {
                                            getTopFragment()?.onFragmentVisible()
                                        }
                                    }, retry = {
                                        it.reCallApi.invoke()
                                    }).show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // LOADING shows the waiter sheet, the other three listed states hide it, and any other
        // state leaves it as it is.
        changeStatus {
            when (it) {
                CallingState.NOT_USED -> {
                    waiterBottomSheet?.hideDialog()
                }
                CallingState.LOADING -> {
                    waiterBottomSheet?.showDialog()
                }
                CallingState.FAILED -> {
                    waiterBottomSheet?.hideDialog()
                }
                CallingState.SUCCESSFUL -> {
                    waiterBottomSheet?.hideDialog()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Differs from ayanCommonCallingStatus in two ways: code GE3093 gets no cart redirect, and the
     * sheet cannot be cancelled. onCreate does not install it.
     */
    val forceRetryAyanCommonCallingStatus = AyanCommonCallStatus {
        failure {
            when (it.failureType) {
                FailureType.LOGIN_REQUIRED -> {
                    logout()
                }
                FailureType.CANCELED -> {
                }
                else -> {
                    b_2.g {
                        val errorBottomSheet = when (it.failureCode[3]) {
                            'M', 'P', 'N' -> TypedErrorBottomSheet(this@AyanActivity, it.failureCode, it.failureMessage) {
                                b_2.g {
                                    getTopFragment()?.onFragmentVisible()
                                }
                            }
                            else -> {
                                ErrorBottomSheet(this@AyanActivity, it.failureMessage, {
                                    b_2.g {
                                        getTopFragment()?.onFragmentVisible()
                                    }
                                }, retry = {
                                    it.reCallApi.invoke()
                                })
                            }
                        }

                        // Back presses and outside touches cannot close the sheet, so it stays
                        // until one of its own callbacks ends it.
                        errorBottomSheet.setCancelable(false)
                        errorBottomSheet.setCanceledOnTouchOutside(false)
                        errorBottomSheet.show()
                    }
                }
            }
        }
        changeStatus {
            when (it) {
                CallingState.NOT_USED -> {
                    waiterBottomSheet?.hideDialog()
                }
                CallingState.LOADING -> {
                    waiterBottomSheet?.showDialog()
                }
                CallingState.FAILED -> {
                    waiterBottomSheet?.hideDialog()
                }
                CallingState.SUCCESSFUL -> {
                    waiterBottomSheet?.hideDialog()
                }
                else -> {
                }
            }
        }
    }

    fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Local state is cleared only in the success callback, so a failed LogOut call leaves the
     * token, lock settings and caches in place.
     */
    fun logout() {
        val api = ghabzinoApi2
        val callStatus = AyanCallStatus<Void> {
            success {
                val output = it.response?.parameters
                // Empty strings and false overwrite each stored login and lock value, and DeviceId
                // and the call settings are reset as well.
                LockManager.setToken("")
                LockManager.setMobileNumber("")
                LockManager.setUserName("")
                LockManager.setUserId("")
                LockManager.setLockEnabled(false)
                LockManager.setPassCode("")
                LockManager.clearLock(this@AyanActivity)
                DeviceId.clear(this@AyanActivity)
                CallIntentHelper.setCallPermissionAsked(this@AyanActivity, false)
                CallIntentHelper.setCallNumber(this@AyanActivity, "")
                CallIntentHelper.setCallHintShown(this@AyanActivity, false)
                CallIntentHelper.setCallEnabled(this@AyanActivity, false)
                cache.lists.clear()
                cache.items.clear()
                cache.responses.clear()
                cache.results.clear()
                cache.requests.clear()
                cache.details.clear()
                // finish runs before LoginActivity starts, so this activity does not stay on the
                // back stack.
                finish()
                startActivity(Intent(this@AyanActivity, LoginActivity::class.java))
            }
        }

        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first when a refresher and a stored token exist
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                // The LogOut call runs inside the refresh callback, so it is sent only after the
                // refresh. The return then stops the duplicate call below.
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<Void>() {}, callStatus, "LogOut", null, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        // Reached when the token is valid, when no refresher exists, or when no token is stored.
        api.callSite(object : TypeToken<Void>() {}, callStatus, "LogOut", null, null, true, null, defaultBaseUrl)
    }

    /**
     * Pending Retrofit calls are cancelled first, then the same six caches are cleared, then a new
     * instance of the runtime class is started. Unlike logout, it keeps the stored credentials.
     */
    fun restart() {
        RetrofitClient.cancelCalls()
        cache.responses.clear()
        cache.results.clear()
        cache.requests.clear()
        cache.details.clear()
        cache.lists.clear()
        cache.items.clear()
        finish()
        startActivity(Intent(this, javaClass))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means Android is recreating the activity, so it relaunches fresh.
        // The rest of onCreate still runs on the finishing instance.
        if (savedInstanceState != null) restart()
        // The clients belong to the application, so each activity's onCreate sets its handler on
        // the same shared objects.
        ghabzinoApi2.setCommonCallStatus(ayanCommonCallingStatus)
        ghabzinoApi.setCommonCallStatus(ayanCommonCallingStatus)
        ghabzinoShaparakApi.setCommonCallStatus(ayanCommonCallingStatus)
        waiterBottomSheet = WaiterBottomSheet(this)
        checkVersionControl()
    }

    override fun onDestroy() {

        // The sheet is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (waiterBottomSheet?.isShowing == true) {
            waiterBottomSheet?.dismiss()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The emulator result arrives through a callback, so isEmulator may change after onResume
        // returns. The root flag is set right away from a search for an su binary.
        EmulatorDetector(this).detect({
            isEmulator = it
        }, false)
        isRooted = RootChecker.checkForBinary("su")
    }

    private fun checkVersionControl() {
        // Sends a fixed application name, a fixed category name and LockManager's extra info with
        // the new-version check.
        VersionControlCore
            .getInstance()
            .setApplicationName("BillingSystemApplication")
            .setCategoryName("playStore")
            .setExtraInfo(AppExtraInfo(LockManager.getExtraInfo()))
            .checkForNewVersion(this)
    }

    companion object {
        /**
         * Shared by every instance and holding only the latest check; both stay false until the
         * first onResume sets them.
         */
        private var isEmulator = false
        private var isRooted = false

        fun isEmulatorDevice(): Boolean {
            return isEmulator
        }

        fun isRootedDevice(): Boolean {
            return isRooted
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val overrideConfiguration = Configuration(newBase.resources.configuration)
        // Level 0 gives scale 1.0. Level 40 gives 1 + 0.4 × 0.5 = 1.2, and level 100 gives 1.5.
        overrideConfiguration.fontScale = 1f + (LockManager.getFontSizeLevel() / 100f) * 0.5f
        // Applied before super.attachBaseContext, because ContextThemeWrapper accepts an override
        // configuration only before its resources are first created.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }
}
