/*
 * Drives the one-time-code step of login. It shows where the code was sent, counts down before a
 * resend is allowed, catches the code from SMS and sends it to the Login call. onCreate starts the
 * countdown, registers an SMS receiver on the host activity and wires the views, and onDestroy
 * unregisters that receiver. A successful login stores the token, reports device details and
 * replaces the activity with MainActivity. Both API calls first refresh a stale stored token and
 * then make the call from the refresh callback.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import unnamed.addTextWatcher
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentVerifyCodeBinding
import ir.elrira.ghabzino.model.api.AppPushExtraInfo
import ir.elrira.ghabzino.model.api.LoginInput
import ir.elrira.ghabzino.model.api.LoginOutput
import ir.elrira.ghabzino.model.api.RequestActivationCodeInput
import ir.elrira.ghabzino.model.api.RequestActivationCodeOutput
import ir.elrira.ghabzino.services.MySMSBroadcastReceiver
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.whygoogle.helper.runOnUiThread
import manager.LockManager
import unnamed.AnalyticsLogger
import java.util.concurrent.TimeUnit

class VerifyCodeFragment : AyanFragment<FragmentVerifyCodeBinding>() {

    /**
     * Must be set before the screen is used; when null, both requests do nothing and the guide
     * text shows "null".
     */
    var mobileNumber: String? = null
    /**
     * Kept so onDestroy can unregister it; null until initiateSMSRetriever has run.
     */
    private var mySMSBroadcastReceiver: MySMSBroadcastReceiver? = null
    /**
     * Countdown length in milliseconds: 90000 gives 90 one-second ticks before resend is
     * re-enabled.
     */
    var countDown: Long = 90000

    /**
     * Starts the Play Services SMS Retriever, whose outcome is only logged, and registers a
     * receiver for retrieved messages whether or not the start succeeds.
     */
    private fun initiateSMSRetriever() {

        val client = SmsRetriever.getClient(requireActivity())

        val task = client.startSmsRetriever()

        task.addOnSuccessListener {

            Log.d("Retriever", "success")

        }

        task.addOnFailureListener {

            Log.d("Retriever", "fail")

        }

        mySMSBroadcastReceiver = MySMSBroadcastReceiver()

        mySMSBroadcastReceiver!!.setStringCallBack {

            binding.codeEt.setText(it)
            // A four-character code is already submitted by the field's text watcher.
            if (binding.codeEt.length() != 4) binding.nextBtn.performClick()

        }

        // Registered on the activity rather than the fragment, so onDestroy must unregister it
        // from the same activity.
        requireActivity().registerReceiver(mySMSBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))

    }

    internal fun login(verificationCode: String) {

        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val mobileNumber = mobileNumber

        if (mobileNumber != null) {

            val api = ghabzinoApi2
            // Acts only when the reply carries parameters. The token is stored before the mobile
            // number is read back from LockManager, and then the activity is closed and
            // MainActivity opened.
            val status = AyanCallStatus<LoginOutput> {

                success { output ->

                    output.response?.parameters?.let {

                        LockManager.setToken(it.Token)
                        AyanNotification.reportDeviceMobileNumber(
                            LockManager.getMobileNumber()
                        )
                        reportPushExtraInfo()
                        activity?.run {

                            finish()
                            startActivity(Intent(this, MainActivity::class.java))

                        }

                    }

                }

            }
            val input = LoginInput(verificationCode, "Android", "1.9.1", mobileNumber, "playStore")
            val defaultBaseUrl = api.defaultBaseUrl

            // An invalid stored token is refreshed first and the call is made afterwards
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {

                // With no stored token, nothing is refreshed and the direct call below runs
                // instead.
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {

                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {

                        api.callSite(LoginRetryOutputToken(), status, "Login", input, null, true, null, defaultBaseUrl)

                    }
                    // Returning here means the request is sent only once, from the refresh
                    // callback.
                    return

                }

            }

            api.callSite(LoginOutputToken(), status, "Login", input, null, true, null, defaultBaseUrl)

        }

    }

    internal fun reportPushExtraInfo() {

        AyanNotification.reportExtraInfo(
            AppPushExtraInfo(LockManager.getDeviceId())
        )

    }

    /**
     * Same refresh-then-call flow as login, but passes false where login passes true in the sixth
     * argument.
     */
    private fun requestActivationCode() {

        val mobileNumber = mobileNumber

        if (mobileNumber != null) {

            val api = ghabzinoApi2
            val status = AyanCallStatus<RequestActivationCodeOutput> {

                success { output ->

                    output.response?.parameters?.run {

                        // With two-phase authentication off, login proceeds at once with the fixed
                        // code "1111" instead of waiting for user input.
                        if (!TwoPhaseAuthentication) {

                            login("1111")

                        }

                    }

                }

            }
            val input = RequestActivationCodeInput("Android", "playStore", "1.9.1", mobileNumber)
            val defaultBaseUrl = api.defaultBaseUrl

            // An invalid stored token is refreshed first and the call is made afterwards
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {

                if (!api.getUserToken?.invoke().isNullOrEmpty()) {

                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {

                        api.callSite(ActivationRetryOutputToken(), status, "RequestActivationCode", input, null, false, null, defaultBaseUrl)

                    }
                    return

                }

            }

            api.callSite(ActivationCodeOutputToken(), status, "RequestActivationCode", input, null, false, null, defaultBaseUrl)

        }

    }

    /**
     * Always empty; assigned values are dropped.
     */
    override var pageTitle: String
        get() {

        return ""

    }
        set(value) {

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyCodeBinding
        get() {

        return FragmentVerifyCodeBinding::inflate

    }

    override fun showToolbar(): Boolean {

        return false

    }

    override fun onCreate() {

        super.onCreate()

        // The countdown disables resend, the SMS receiver starts listening, and then the view
        // listeners are attached.
        AnalyticsLogger.logEvent("seeOtpScreen")
        startTimer()
        initiateSMSRetriever()

        setupAction()

    }

    override fun onDestroy() {

        mySMSBroadcastReceiver?.run {

            requireActivity().unregisterReceiver(this)

        }
        super.onDestroy()

    }

    override fun preShowProcess(rootView: View) {

        super.preShowProcess(rootView)
        // Prompt text that embeds the mobile number the code was sent to.
        ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.guideTv).text =
            "رمز موقت ارسالی به شماره $mobileNumber را وارد کنید"

    }

    private fun setupAction() {

        accessViews {

            // A resend restarts the countdown and requests a new code; if the reply says two-phase
            // authentication is off, that call logs in directly.
            resendTv.setOnClickListener {

                AnalyticsLogger.logEvent("resend_otp")
                startTimer()
                requestActivationCode()

            }

            changeNumberTv.setOnClickListener {

                AnalyticsLogger.logEvent("edit_mobile_number")
                pop()

            }

            codeEt.addTextWatcher {

                // The button is enabled from four characters on, but only a length of exactly four
                // auto-submits; a fifth character leaves the button enabled without submitting.
                nextBtn.isEnabled = it.length > 3

                if (it.length == 4) {

                    hideKeyboard()
                    nextBtn.performClick()

                }

            }

            nextBtn.setOnClickListener {

                AnalyticsLogger.logEvent("confirm_otp_btn")
                login(codeEt.text.toString())

            }

        }

    }

    private fun startTimer() {

        // Ticks every 1000 ms, and each tick disables resend again, so it stays off until
        // onFinish.
        object : CountDownTimer(countDown, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                try {

                    binding.resendTv.isEnabled = false

                    // The conversion truncates: 45500 ms left shows as 45 seconds.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    binding.resendTv.text = "$seconds ثانیه"

                } catch (e: java.lang.Exception) {

                }

            }

            override fun onFinish() {

                runOnUiThread {

                    binding.resendTv.isEnabled = true
                    binding.resendTv.text = "ارسال مجدد"

                }

            }

        }.start()

    }

}
