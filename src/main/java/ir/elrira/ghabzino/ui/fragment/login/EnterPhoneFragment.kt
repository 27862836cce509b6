/*
 * Lets the user enter a mobile number and starts sign-in from it. The text watcher enables the
 * request button only when the number has exactly 11 characters, and the button sends
 * RequestActivationCode. If the reply says two-phase authentication is off, login runs at once and
 * saves the returned token. Otherwise the number is saved and VerifyCodeFragment opens with it.
 * Both requests first try a token refresh when the stored token is invalid.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentEnterPhoneBinding
import ir.elrira.ghabzino.model.api.LoginInput
import ir.elrira.ghabzino.model.api.LoginOutput
import ir.elrira.ghabzino.model.api.RequestActivationCodeInput
import ir.elrira.ghabzino.model.api.RequestActivationCodeOutput
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.hideView
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.showView
import unnamed.addTextWatcher
import manager.LockManager
import unnamed.AnalyticsLogger

class EnterPhoneFragment: AyanFragment<FragmentEnterPhoneBinding>() {

    override fun showToolbar(): Boolean {
        return false
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterPhoneBinding
        get() = FragmentEnterPhoneBinding::inflate

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeEnterPhoneScreen")
        setupActions()
    }

    /**
     * Reads the mobile number from the field at call time. On success it stores the returned Token
     * through LockManager, and the status defines no failure handler.
     */
    fun login() {
        val api = ghabzinoApi2
        val status = AyanCallStatus<LoginOutput> {
            success {
                it.response?.parameters?.let { parameters ->
                    LockManager.saveToken(parameters.Token)
                }
            }
        }
        val input = LoginInput(
            ActivationCode = "1111",
            ApplicationType = "Android",
            ApplicationVersion = "1.9.1",
            MobileNumber = binding.mobileEt.text.toString(),
            "playStore"
        )
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first when a refresh handler and a stored token exist
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A null or empty stored token skips the refresh, so control falls through to the
            // direct call below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    // The request is sent only from the refresh callback, after the refresh
                    // handler has finished.
                    api.callSite(object : TypeToken<LoginOutput>() {}, status, "Login", input, null, false, null, defaultBaseUrl)
                }
                // Returning here stops the direct call below, so only one Login request is made.
                return
            }
        }
        api.callSite(object : TypeToken<LoginOutput>() {}, status, "Login", input, null, false, null, defaultBaseUrl)
    }

    private fun requestActivationCode() {
        val api = ghabzinoApi2
        val status = AyanCallStatus<RequestActivationCodeOutput> {
            success {
                it.response?.parameters?.let { parameters ->
                    if (!parameters.TwoPhaseAuthentication){
                        login()
                    }else{
                        // The number is saved before navigating, so it stays stored even if the
                        // next screen is left.
                        LockManager.saveMobileNumber(binding.mobileEt.text.toString())
                        start(
                            VerifyCodeFragment().apply {
                                // The outer label is needed because inside apply an unqualified
                                // binding would refer to VerifyCodeFragment rather than this
                                // fragment.
                                mobileNumber = this@EnterPhoneFragment.binding.mobileEt.text.toString()
                            }
                        )
                    }
                }
            }
        }
        val input = RequestActivationCodeInput(
            ApplicationType = "Android",
            "playStore",
            ApplicationVersion = "1.9.1",
            MobileNumber = binding.mobileEt.text.toString()
        )
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first when a refresh handler and a stored token exist
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    // The request runs after the refresh callback, in the same way as in login.
                    api.callSite(object : TypeToken<RequestActivationCodeOutput>() {}, status, "RequestActivationCode", input, null, false, null, defaultBaseUrl)
                }
                // Prevents a second RequestActivationCode request after the refreshed one.
                return
            }
        }
        api.callSite(object : TypeToken<RequestActivationCodeOutput>() {}, status, "RequestActivationCode", input, null, false, null, defaultBaseUrl)
    }

    private fun setupActions() {
        accessViews {
            mobileEt.addTextWatcher {
                // Only a length of exactly 11 enables the button, so both 10 and 12 characters
                // leave it disabled.
                requestOtpBtn.isEnabled = it.length == 11
                delayedTransition()
                if (it.length == 11) {
                    correctIv.showView()
                    // The keyboard closes once the number is complete, so the button is not hidden
                    // behind it.
                    hideKeyboard()
                } else correctIv.hideView()
            }

            rulesBtn.setOnClickListener {
                "https://bills-app.example/rules".openUrl(requireActivity())
            }

            requestOtpBtn.setOnClickListener {
                AnalyticsLogger.logEvent("request_otp_btn")
                requestActivationCode()
            }
        }
    }

    /**
     * The screen has no title, and values assigned to it are discarded.
     */
    override var pageTitle: String
        get() {
            return ""
        }
        set(value) {}
}
