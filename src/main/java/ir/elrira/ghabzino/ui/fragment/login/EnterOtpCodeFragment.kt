/*
 * Login screen where the user enters the one-time code sent to phoneNumber, either typed into the
 * pin input or filled from an SMS caught by the SMS Retriever broadcast receiver. A countdown
 * keeps the resend button disabled for nextOtpRequestInSeconds, then enables it and shows other
 * methods when more than one login method exists. Picking another method switches loginMethod,
 * re-requests the code, restarts the countdown, rebuilds the method list and re-registers the
 * receiver. unregisterReceiver is the shared teardown for the receiver and timer, called on back,
 * on destroy, from the submit button and on a method switch.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.elrira.ghabzino.GhabzinoApplication
import unnamed.AccountTypeAdapter
import unnamed.setupButton
import unnamed.EnterOtpBindingInflater
import unnamed.EnterOtpCodeBinding
import unnamed.MethodType
import unnamed.PinInputUtils
import unnamed.R
import unnamed.SecondsCountDownTimer
import unnamed.SmsRetrieverReceiver
import unnamed.SpanUtils
import unnamed.registerReceiverCompat
import unnamed.visible

class EnterOtpCodeFragment : LoginFragment<EnterOtpCodeBinding>() {

    private var timer: CountDownTimer? = null
    /**
     * Tracks registration so that the platform unregister runs only while the receiver is
     * registered, since unregistering a receiver that is not registered throws.
     */
    private var isReceiverRegistered = false
    /**
     * When set, this replaces the formatted phone-number message in descriptionText.
     */
    var description: String? = null
    var phoneNumber: String? = null
    var loginMethod = MethodType.Sms
    /**
     * Resend delay in seconds. The request callback overwrites it with the server's value, and it
     * is read each time a countdown starts.
     */
    var nextOtpRequestInSeconds = 90L
    private var mySMSBroadcastReceiver: SmsRetrieverReceiver? = null
    override val showToolbar: Boolean
        get() = false

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> EnterOtpCodeBinding get() {
        return EnterOtpBindingInflater
    }

    override fun onBackPressed(): Boolean {
        unregisterReceiver()
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        initiateSMSRetriever()
    }

    private fun initViews() {
        accessViews {
            // The pin input reports completeness. The confirm button follows it, and a complete
            // code clears any earlier error.
            PinInputUtils.setup(
                otpInput,
                mainActivity,
                checkCode = {
                    checkOtpCode()
                },
                onTextChanged = { isComplete ->
                    confirmButton.button.isEnabled = isComplete
                    if (isComplete) {
                        PinInputUtils.setError(otpInput, null)
                    }
                }
            )
            // \u202A and \u202C keep the phone number left-to-right inside the text
            descriptionText.text =
                description ?: getString(
                    R.string.otp_sent_to_phone_number,
                    "\u202A" + phoneNumber + "\u202C",
                    "ارسال"
                )

            // Stays disabled until the pin input reports a complete code.
            confirmButton.button.isEnabled = false
            confirmButton.setupButton(getString(R.string.confirm), false) {
                checkOtpCode()
            }

            submitButton.setOnClickListener {
                unregisterReceiver()
                pop()
            }

            // Resend hides the other methods until the new countdown finishes, and the finish
            // callback shows them again.
            resendButton.setOnClickListener {
                requestOtpCode()
                startRemainingSecondsTimer()
                otherMethodsButton.visibility = View.GONE
            }

            startRemainingSecondsTimer()
            initLoginMethods()
        }
    }

    private fun startRemainingSecondsTimer() {
        // The length is nextOtpRequestInSeconds in milliseconds, so 90 becomes 90000. Each tick
        // disables resend and colours only the first two characters of the message. Finishing
        // re-enables resend with the whole text coloured.
        val timer = SecondsCountDownTimer(
            nextOtpRequestInSeconds * 1000L,
            {
                binding.resendButton.apply {
                    isEnabled = true
                    val text = getString(R.string.resend_otp_code)
                    SpanUtils.setColoredText(this, text, 0, text.length, getColor(R.color.color_primary))
                }
                binding.otherMethodsButton.visible = loginMethods.size > 1
            },
            { remaining ->
                binding.resendButton.apply {
                    isEnabled = false
                    val text = getString(R.string.remaining_seconds_to_resend_otp_code, remaining.toString())
                    SpanUtils.setColoredText(this, text, 0, 2, getColor(R.color.color_primary))
                }
            }
        )
        timer.start()
        this.timer = timer
    }

    private fun initiateSMSRetriever() {
        // The task's success and failure are ignored. The code arrives through the broadcast
        // receiver registered below.
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {}
        task.addOnFailureListener {}

        val receiver = SmsRetrieverReceiver().apply {
            smsListener = { code ->
                binding.otpInput.editText.setText(code)
                // A complete code is already checked by the field's watcher.
                if (!binding.confirmButton.button.isEnabled) checkOtpCode()
            }
        }
        mySMSBroadcastReceiver = receiver

        // From API 33 a runtime receiver must declare whether it is exported. RECEIVER_EXPORTED
        // lets the Play services broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiverCompat(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(receiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
        }
        isReceiverRegistered = true
    }

    private fun requestOtpCode() {
        // Nothing is requested when phoneNumber is null. The application's pendingValue is passed
        // when the application is a GhabzinoApplication, and null otherwise.
        phoneNumber?.let { requestActivationCode(loginMethod, it, (mainActivity.application as? GhabzinoApplication)?.pendingValue, requestCallback) }
    }

    /**
     * Runs after a code request. It stores the server's resend delay for the next countdown and
     * shows the server's description text.
     */
    private val requestCallback = { isSuccessful: Boolean, loginMethod: MethodType, description: String, seconds: Long ->
        nextOtpRequestInSeconds = seconds
        binding.descriptionText.text = description

        if (!isSuccessful) {
            login("1111")
        }

        Unit
    }

    private fun checkOtpCode() {
        val code = PinInputUtils.getCode(binding.otpInput)
        // An empty code shows an error on the pin input instead of attempting a login.
        if (code.isEmpty()) {
            PinInputUtils.setError(binding.otpInput, getString(R.string.enter_otp_code))
            return
        }

        login(code)
    }

    private fun login(code: String) {
        // Same rule as requestOtpCode: without a phone number, no login is attempted.
        phoneNumber?.let { login(loginMethod, it, code, true, (mainActivity.application as? GhabzinoApplication)?.pendingValue, this) }
    }

    override fun onDestroy() {
        unregisterReceiver()
        super.onDestroy()
    }

    /**
     * Any exception, including requireActivity failing once the fragment is detached, is printed
     * and swallowed, so callers never see a teardown failure.
     */
    fun unregisterReceiver() {
        try {
            if (mySMSBroadcastReceiver != null && isReceiverRegistered) {
                requireActivity().unregisterReceiver(mySMSBroadcastReceiver)
                isReceiverRegistered = false
            }
            timer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists every login method except the current one in a centred, wrapping flexbox. Motion event
     * splitting is off, so a second finger cannot touch another item at the same time.
     */
    private fun initLoginMethods() {
        accessViews {
            loginMethodsView.apply {
                isMotionEventSplittingEnabled = false
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }

                var loginMethods = this@EnterOtpCodeFragment.loginMethods.filter {
                    it.methodType != loginMethod
                }

                adapter = AccountTypeAdapter(
                    loginMethods.toMutableList(),
                    { loginMethod, _, _ ->
                        loginMethod?.let {
                            // Switching repeats the whole setup. The old receiver and timer are
                            // torn down, a code is requested over the new method, and the list is
                            // rebuilt so the chosen method drops out and the previous one appears.
                            this@EnterOtpCodeFragment.loginMethod = loginMethod.methodType
                            unregisterReceiver()
                            requestOtpCode()
                            startRemainingSecondsTimer()
                            initLoginMethods()
                            initiateSMSRetriever()
                            binding.otherMethodsButton.visibility = View.GONE
                        }
                    },
                    0
                )
            }
        }
    }
}
