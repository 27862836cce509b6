/*
 * Drives a phone-number login in three steps: fetching the available login methods, requesting a
 * one-time code through one channel, and sending that code back for a session token. Each step
 * builds an ApiCall whose success and error lambdas route to private handlers here, so results
 * arrive through callbacks rather than return values. getLoginMethod stores the method list and
 * then requests a code through the default method, while login is called separately once the user
 * has the code. Outcomes of the code request and the login are forwarded to LoginAnalytics through
 * the LoginEvents overrides.
 */
package ir.elrira.ghabzino.ui.fragment.login

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.dorravo.analytics.MetrixAnalytics
import unnamed.ActivationCodeCallback
import unnamed.ActivationRequest
import unnamed.ApiCall
import unnamed.ApiResult
import unnamed.AppInfoInput
import unnamed.AppPushExtraInfo
import unnamed.AppRegistrationInput
import unnamed.ErrorOutput
import unnamed.LoginAnalytics
import unnamed.MethodListOutput
import unnamed.MethodType
import unnamed.OtpStatus
import unnamed.TokenOutput
import unnamed.preferencesManager
import unnamed.startFragment
import androidx.viewbinding.ViewBinding

abstract class LoginFragment<T : ViewBinding> : BaseFragment<T>(), AnalyticsEvents.LoginEvents {

    /**
     * Holds the list from the latest successful GetLoginMethod call; it stays empty until one
     * succeeds.
     */
    var loginMethods: List<MethodListOutput.MethodItem> = emptyList()

    private fun callLoginApi(
        mobileNumber: String,
        verifyCode: String,
        isUniqueLogin: Boolean,
        source: String?,
        loginMethod : String,
        operationId: String,
        fragment: WhyGoogleFragment<*>,
    ) {
        // A null or empty source gives "myket", and source "abc" gives "myket-abc".
        val acquisitionSource = "myket" + (if (source.isNullOrEmpty()) "" else "-$source")
        ghabzinoApiServer2.ayanCall<TokenOutput>(
            ApiCall<TokenOutput>().apply {
                onSuccess = { onLoginSuccess(mobileNumber, loginMethod, fragment, it) }
                // this@apply passes the ApiCall itself, so the error handler can reach its
                // callbacks.
                onError = { onLoginError(this@apply, loginMethod, it) }
            },
            operationId,
            ActivationRequest(verifyCode, "Android", "2.6.5", mobileNumber, acquisitionSource),
            hasIdentity = isUniqueLogin
        )
    }

    fun callRequestActivationCodeApi(
        phoneNumber: String,
        acquisitionSource: String?,
        loginMethod: MethodType,
        eventLoginMethod : String,
        endpoint: String,
        onSuccess: ActivationCodeCallback,
    ) {
        val source = "myket" + (if (acquisitionSource.isNullOrEmpty()) "" else "-$acquisitionSource")
        ghabzinoApiServer2.ayanCall<OtpStatus>(
            ApiCall<OtpStatus>().apply {
                // The this. is required because the parameter named onSuccess shadows the ApiCall
                // property, and assigning to a function parameter would not compile.
                this.onSuccess = { onActivationCodeReceived(onSuccess, loginMethod, eventLoginMethod, it) }
                onError = { onActivationCodeError(this@apply, eventLoginMethod, it) }
            },
            endpoint,
            AppRegistrationInput("Android", source, "2.6.5", phoneNumber)
        )
    }

    fun getLoginMethod(phoneNumber: String, acquisitionSource: String?, onSuccess: ActivationCodeCallback) {
        val source = "myket" + (if (acquisitionSource.isNullOrEmpty()) "" else "-$acquisitionSource")
        ghabzinoApiServer2.ayanCall<MethodListOutput>(
            ApiCall<MethodListOutput>().apply {
                // The raw acquisitionSource is passed on, not the prefixed source, because
                // callRequestActivationCodeApi adds the prefix itself; passing source would turn a
                // null source into "myket-myket".
                this.onSuccess = { onLoginMethodsReceived(phoneNumber, acquisitionSource, onSuccess, it) }
                onError = { onLoginMethodError(this@apply, it) }
            },
            "GetLoginMethod",
            AppInfoInput("Android", source, "2.6.5", phoneNumber)
        )
    }

    fun login(
        loginMethod: MethodType,
        phoneNumber: String,
        otpCode: String,
        hasIdentity: Boolean,
        acquisitionSource: String?,
        fragment: WhyGoogleFragment<*>
    ) {
        // Each channel maps to an analytics label and an operation name. For example, WhatsApp
        // uses the label whatsapp and the operation LoginWithWhatsApp, while phone, code and
        // source go unchanged to every branch.
        when (loginMethod) {
            MethodType.Sms -> callLoginApi(
                phoneNumber,
                otpCode,
                hasIdentity,
                acquisitionSource,
                "sms",
                "Login",
                fragment
            )

            MethodType.WhatsApp -> callLoginApi(
                phoneNumber,
                otpCode,
                hasIdentity,
                acquisitionSource,
                "whatsapp",
                "LoginWithWhatsApp",
                fragment
            )

            MethodType.Bale -> callLoginApi(
                phoneNumber,
                otpCode,
                hasIdentity,
                acquisitionSource,
                "bale",
                "LoginWithBale",
                fragment
            )
        }
    }

    /**
     * The four LoginEvents overrides only forward to LoginAnalytics and are called from the
     * private handlers below.
     */
    override fun reportLoginFailEvent(
        loginMethod: String,
        errorMessage: String,
        errorCode: String
    ) {
        LoginAnalytics.reportLoginFailure(loginMethod, errorMessage, errorCode)
    }

    override fun reportLoginOtpFailEvent(
        loginMethod: String,
        errorMessage: String,
        errorCode: String,
    ) {
        LoginAnalytics.reportOtpFailure(loginMethod, errorMessage, errorCode)
    }

    override fun reportLoginOtpSuccessEvent(loginMethod: String) {
        LoginAnalytics.reportOtpSuccess(loginMethod)
    }

    override fun reportLoginSuccessEvent(loginMethod: String) {
        LoginAnalytics.reportLoginSuccess(loginMethod)
    }

    fun requestActivationCode(loginMethod: MethodType, phoneNumber: String, acquisitionSource: String?, onSuccess: ActivationCodeCallback) {

        // Like login, the channel picks both the label and the endpoint, and the MethodType itself
        // is passed along so the callback learns which channel sent the code.
        when(loginMethod) {
            MethodType.Sms -> callRequestActivationCodeApi(phoneNumber, acquisitionSource, loginMethod, "sms", "RequestActivationCode", onSuccess)
            MethodType.WhatsApp -> callRequestActivationCodeApi(phoneNumber, acquisitionSource, loginMethod,"whatsapp", "RequestActivationCodeWithWhatsApp", onSuccess)
            MethodType.Bale -> callRequestActivationCodeApi(phoneNumber, acquisitionSource, loginMethod, "bale", "RequestActivationCodeWithBale", onSuccess)
        }
    }

    private fun onActivationCodeError(apiCall: ApiCall<*>, loginMethod: String, errorOutput: ErrorOutput) {
        // The error goes to the call's callbacks, if any, before the failure is reported with the
        // server's message and code.
        apiCall.callbacks?.notifyStart(errorOutput)
        reportLoginOtpFailEvent(loginMethod, errorOutput.failureMessage, errorOutput.failureCode)
    }

    private fun onActivationCodeReceived(
        callback: ActivationCodeCallback,
        method: MethodType,
        loginMethod: String,
        apiResult: ApiResult
    ) {
        (apiResult.navParams?.parameters as OtpStatus?)?.let {
            // This runs only when the result carries parameters; a null navParams or parameters
            // does nothing and reports nothing. The callback receives the two-phase flag, the
            // channel, the description and the seconds until another code may be requested.
            callback(it.TwoPhaseAuthentication, method, it.Description, it.NextOtpRequestInSeconds)
            reportLoginOtpSuccessEvent(loginMethod)
        }
    }

    private fun onLoginMethodsReceived(
        mobileNumber: String,
        source: String?,
        callback: ActivationCodeCallback,
        apiResult: ApiResult
    ) {
        (apiResult.navParams?.parameters as MethodListOutput?)?.let { methodListOutput ->
            loginMethods = methodListOutput.Methods
            // first throws if no method has IsDefault set, and with several defaults the earliest
            // one is used. loginMethods is assigned beforehand, so the list is kept even when this
            // throws.
            val defaultMethod = methodListOutput.Methods.first { it.IsDefault }
            requestActivationCode(defaultMethod.methodType, mobileNumber, source, callback)
        }
    }

    private fun onLoginMethodError(apiCall: ApiCall<*>, errorOutput: ErrorOutput) {
        // Unlike the other error handlers, this sends no analytics event for a failed method
        // lookup.
        apiCall.callbacks?.notifyStart(errorOutput)
    }

    private fun onLoginError(apiCall: ApiCall<*>, loginMethod: String, errorOutput: ErrorOutput) {
        apiCall.callbacks?.notifyStart(errorOutput)
        reportLoginFailEvent(loginMethod, errorOutput.failureMessage, errorOutput.failureCode)
    }

    private fun onLoginSuccess(
        mobileNumber: String,
        loginMethod: String,
        fragment: WhyGoogleFragment<*>,
        apiResult: ApiResult
    ) {
        (apiResult.navParams?.parameters as TokenOutput?)?.let {
            // The token is saved under "session" before the push SDK reports, and the same token
            // is also sent as push extra info.
            preferencesManager.putEncrypted("session", it.token)
            AyanNotification.reportDeviceMobileNumber(mobileNumber)
            AyanNotification.reportExtraInfo(AppPushExtraInfo(it.token))
            reportLoginSuccessEvent(loginMethod)
            // Failures of this event or of receiver removal are caught and printed, so they cannot
            // stop the navigation below.
            try {
                MetrixAnalytics.newEvent("maoqa")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            try {
                (fragment as? EnterOtpCodeFragment)?.unregisterReceiver()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Navigation runs last and only after a token was parsed, so a result without
            // parameters leaves the user on the current screen.
            fragment.startFragment(MainFragment(), true, true)
        }
    }

    companion object
}
