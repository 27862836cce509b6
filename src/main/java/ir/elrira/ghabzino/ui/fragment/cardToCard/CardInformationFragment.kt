/*
 * Runs the confirmation step of a card-to-card transfer: it shows the inquiry result held in
 * output, lets the user request a one-time password and sends the encrypted transfer. onCreate
 * sets up the press-to-reveal fields and then calls bindOutput, which fills the views and wires
 * the OTP and transfer buttons. A successful OTP request starts the SMS consent flow (startReader,
 * then smsVerificationReceiver, then onActivityResult), which fills the password field from the
 * incoming message. handleNextOTP drives the OTP button's countdown through the shared timer, and
 * handleButtonStatus enables the transfer button once both secret fields hold text.
 */
package ir.elrira.ghabzino.ui.fragment.cardToCard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.reflect.TypeToken
import unnamed.addTextWatcher
import helper.encrypt
import extensions.loadImage
import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.ayanModel.FailureRepository
import ir.elrira.ghabzino.databinding.FragmentCardInformantionBinding
import ir.elrira.ghabzino.model.api.ShaparakCardTransferRequest
import ir.elrira.ghabzino.model.api.ShaparakDestinationCardHolderInquiry
import ir.elrira.ghabzino.model.api.ShaparakOtpRequest
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.fragment.roots.MainFragment
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.safeRun
import ir.elrira.whygoogle.helper.toTwoDigits
import manager.LockManager
import java.util.concurrent.TimeUnit

class CardInformationFragment : AyanFragment<FragmentCardInformantionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCardInformantionBinding
        get() = FragmentCardInformantionBinding::inflate

    /**
     * Inquiry result this screen works from; it must be set before onCreate runs, because when it
     * is null nothing is bound and neither button gets a click listener.
     */
    var output: ShaparakDestinationCardHolderInquiry.Output? = null

    /**
     * Most recent countdown from handleNextOTP; onTick reads it to cancel the countdown when
     * updating the button fails.
     */
    var timer: CountDownTimer? = null

    /**
     * Request code passed with the consent intent and matched again in onActivityResult to pick
     * out that result.
     */
    private val SMS_CONSENT_REQUEST = 2574

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a SUCCESS status is handled; any other status code is ignored, so the password
            // field stays as the user left it.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // A missing consent intent ends onReceive here, and an
                            // ActivityNotFoundException is caught and ignored, so the user simply
                            // types the password.
                            startActivityForResult(consentIntent ?: return, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    // Returns the digits of the last "رمز ... <digits>" occurrence in the message.
    private fun findPasswordInSMS(otp: String): String? {

        var password: String? = null

        // . does not match a line break, so each match runs from the keyword to the last digits on
        // that line, and the inner find keeps the first digit run inside it; e.g. "رمز 123456 مبلغ
        // 5000" gives "123456". With several matching lines the loop overwrites password, so the
        // last line wins, and with no match the result stays null.
        Regex("رمز.*\\d+").findAll(otp).forEach {

            password = Regex("\\d+").find(it.value)?.value

        }

        return password
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // A declined consent (result not OK) or a missing data intent leaves the password
            // field unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {

                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                var code: String? = null
                if (message != null) {
                    code = message.let {
                        findPasswordInSMS(it)
                    }
                }


                // Setting the text also fires the text watcher added in bindOutput, so the
                // transfer button state is re-evaluated right away; when no code was found, null
                // is passed.
                binding.passwordEt.setText(code)
                Log.d("SHOTP", if (code == null) "didn't read." else "read.")
            }
        }
    }

    override var pageTitle: String
        get() = "ورود اطلاعات"
        set(value) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        accessViews {
            cvv2et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // While pressed the field shows its digits, on release they are masked again
            showCvv2Iv.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> cvv2et.inputType =
                        InputType.TYPE_CLASS_NUMBER
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> cvv2et.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
                true
            }
            // Same press-to-reveal behavior for the password field; returning true consumes every
            // touch event on both icons.
            showPasswordIv.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> passwordEt.inputType =
                        InputType.TYPE_CLASS_NUMBER
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> passwordEt.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }
                true
            }
        }

        output?.let { output ->
            accessViews {
                bindOutput(this, output)
            }
        }
    }

    private fun bindOutput(
        binding: FragmentCardInformantionBinding,
        output: ShaparakDestinationCardHolderInquiry.Output
    ) {
        // A null or negative wait from the inquiry leaves the OTP button as the layout defines it;
        // see handleNextOTP.
        handleNextOTP(output.nextOtpRequestInSeconds)

        binding.destinationCardNumberTv.setText(output.destinationPan)
        binding.destinationNameTv.setText(output.destinationCardHolderName)
        binding.amountTv.setText(output.amount.formatAmount())
        binding.sourceCardNumberTv.setText(output.sourceMaskedPan)

        // Both bank icons are looked up by bank ID in the cached bank list and loaded into the
        // matching card images.
        cache.shaparakGetBankList.getApiResult { bankList ->
            bankList.getIconByBankID(output.sourceBankID) { binding.sourceCardIv.loadImage(it) }
            bankList.getIconByBankID(output.destinationBankID) { binding.destinationCardIv.loadImage(it) }
        }

        binding.requestOtpBtn.setOnClickListener {
            val api = ghabzinoShaparakApi
            val input = ShaparakOtpRequest.Input(output.uniqueID)
            val status = AyanCallStatus<ShaparakOtpRequest.Output> {
                // On Android O and later a successful OTP request also starts listening for the
                // SMS, and the returned wait restarts the countdown on the button.
                success { wrappedPackage ->
                    val otpOutput = wrappedPackage.response?.parameters
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startReader()
                    }
                    otpOutput?.let {
                        handleNextOTP(it.nextOtpRequestInSeconds)
                    }
                }
            }
            val baseUrl = api.defaultBaseUrl
            // An invalid token is refreshed first and the request is sent afterwards
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<ShaparakOtpRequest.Output>() {},
                            status,
                            "ShaparakOtpRequest",
                            input,
                            null,
                            true,
                            null,
                            baseUrl
                        )
                    }
                    return@setOnClickListener
                }
            }
            // Reached when the token is valid, when there is no refresh function, or when the
            // stored token is null or empty; in all these cases the request goes out at once.
            api.callSite(
                object : TypeToken<ShaparakOtpRequest.Output>() {},
                status,
                "ShaparakOtpRequest",
                input,
                null,
                true,
                null,
                baseUrl
            )
        }

        // Sets the initial state before any typing; the two watchers below repeat the check on
        // each edit.
        handleButtonStatus()

        binding.passwordEt.addTextWatcher { handleButtonStatus() }

        binding.cvv2et.addTextWatcher { handleButtonStatus() }

        binding.transferBtn.setOnClickListener {
            // Fields are joined with "|" and end with a trailing "|"; e.g. CVV2 "123", password
            // "456789", amount 50000 and a PAN p give "123|456789|50000|p|" before encryption with
            // the key from LockManager.
            val data = binding.cvv2et.text.toString() + "|" + binding.passwordEt.text.toString() + "|" + output.amount + "|" + output.destinationPan + "|"
            val api = ghabzinoShaparakApi
            val input = ShaparakCardTransferRequest.Input(
                encrypt(
                    data,
                    LockManager.getEncryptionKey()
                ),
                binding.saveCardCb.isChecked,
                output.uniqueID
            )
            val callback = AyanApiCallback<ShaparakCardTransferRequest.Output>()
            // With this off, failures skip ayanCommonCallingStatus in the status below and reach
            // only the failure callback, which does its own dispatching.
            callback.useCommonFailureCallback = false
            callback.success {
                // The receipt screen gets the transfer result and is started while the stack is
                // popped back to MainFragment, so Back from the receipt does not return here.
                startWithPopTo(
                    CardToCardReceiptFragment().apply { this.output = it?.cardTransferResult },
                    MainFragment::class.java
                )
            }
            callback.failure {
                // The error is first sent to the API's common handler, and a REMOTE failure then
                // also leaves this screen through the activity's back handling.
                ghabzinoShaparakApi.commonCallStatus?.dispatchFail(it)
                if (it.failureRepository == FailureRepository.REMOTE)
                    mainActivity().onBackPressed()
            }
            // Forwards each result to the common handlers where enabled, then to the callback
            val status = AyanCallStatus<ShaparakCardTransferRequest.Output> {
                success {
                    if (callback.useCommonSuccessCallback)
                        ayanCommonCallingStatus?.dispatchSuccess(it)
                    callback.successCallback(it.response?.parameters)
                }
                failure {
                    if (callback.useCommonFailureCallback)
                        ayanCommonCallingStatus?.dispatchFail(it)
                    callback.failureCallback(it)
                }
                changeStatus {
                    if (callback.useCommonChangeStatusCallback)
                        ayanCommonCallingStatus?.dispatchChangeStatus(it)
                    callback.changeStatusCallback(it)
                }
            }
            val baseUrl = api.defaultBaseUrl
            // An invalid token is refreshed first and the request is sent afterwards
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<ShaparakCardTransferRequest.Output>() {},
                            status,
                            "ShaparakCardTransferRequest",
                            input,
                            null,
                            true,
                            null,
                            baseUrl
                        )
                    }
                    return@setOnClickListener
                }
            }
            // Same direct send as for the OTP request: used when no token refresh is started.
            api.callSite(
                object : TypeToken<ShaparakCardTransferRequest.Output>() {},
                status,
                "ShaparakCardTransferRequest",
                input,
                null,
                true,
                null,
                baseUrl
            )
        }
    }

    internal fun handleNextOTP(nextRequestInSeconds: Long?) {
        // A null or negative wait changes nothing, 0 enables the button at once with its request
        // label, and any positive value starts a countdown.
        if (nextRequestInSeconds == null || nextRequestInSeconds < 0)
            return

        if (nextRequestInSeconds == 0L) {
            binding.requestOtpBtn.isEnabled = true
            binding.requestOtpBtn.text = "دریافت رمز پویا"
            return
        }

        // The timer ticks once per second over the full wait; a new call replaces the reference in
        // timer without cancelling the previous countdown.
        timer = object : CountDownTimer(nextRequestInSeconds * 1000, 1000) {
            override fun onFinish() {
                safeRun {
                    binding.requestOtpBtn.isEnabled = true
                    binding.requestOtpBtn.text = "دریافت رمز پویا"
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    binding.requestOtpBtn.isEnabled = false
                    // minutesLeft is not reduced modulo 60 but seconds are; e.g. 125000 ms gives
                    // minutes 2 and seconds 125 % 60 = 5, each passed through toTwoDigits, and
                    // 3700 s would show 61 minutes.
                    val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    binding.requestOtpBtn.text =
                        "${minutesLeft.toTwoDigits()}:${(secondsLeft % 60).toTwoDigits()}"

                } catch (e: Exception) {
                    timer?.cancel()
                }
            }
        }
        timer?.start()
    }

    internal fun handleButtonStatus() {
        accessViews {
            // Only checks that both fields hold text; length and format are not checked here.
            transferBtn.isEnabled = passwordEt.text.toString().isNotEmpty() &&
                cvv2et.text.toString().isNotEmpty()
        }
    }

    internal fun startReader() {
        // A null sender number lets the consent flow accept a message from any sender; the
        // receiver is registered with SEND_PERMISSION so only broadcasts from holders of that
        // permission reach it.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireActivity().registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        safeRun {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, as when no OTP was requested, so the call is wrapped in safeRun.
            requireActivity().unregisterReceiver(smsVerificationReceiver)
        }
    }

    /**
     * This screen never shows the basket icon.
     */
    override fun showBasketIcon(): Boolean = false
}
