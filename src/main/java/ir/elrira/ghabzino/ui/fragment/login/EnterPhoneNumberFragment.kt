/*
 * Collects a phone number and country code for login, checks them, then either opens an OTP entry
 * screen or logs in directly. The companion's configureViews wires the keyboard send action, the
 * end icon and the submit button to checkPhoneNumber. checkPhoneNumber normalizes the input,
 * stores it in phoneNumber and asks getLoginMethod how to continue. The callback goes to
 * handleLoginMethodResult, which picks startEnterOtpCodeFragment or hardCodeLogin. Both of those
 * read phoneNumber and selectedCountryCode, so checkPhoneNumber must have run first.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.ui.bottomSheet.SelectCountryCodeBottomSheet
import unnamed.ActivityHelper
import unnamed.ColorResources
import unnamed.setupButton
import unnamed.FragmentEnterPhoneNumberBinding
import unnamed.MethodType
import unnamed.PinInputUtils
import unnamed.ResultUtils
import unnamed.StringIds
import unnamed.TextWatcherUtils

/**
 * Shows no toolbar and builds its views in onCreate through accessViews.
 */
class EnterPhoneNumberFragment : LoginFragment<FragmentEnterPhoneNumberBinding>() {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentEnterPhoneNumberBinding = FragmentEnterPhoneNumberBinding::inflate

    /**
     * Holds the national part without its leading zero. Only checkPhoneNumber sets it, and the OTP
     * and login paths read it afterwards.
     */
    private var phoneNumber: String = ""
    /**
     * Starts at "+98" and is replaced only by a choice made in the country code sheet, so the
     * empty-code check in checkPhoneNumber fails only if the sheet returns an empty string.
     */
    private var selectedCountryCode: String = "+98"

    override val showToolbar: Boolean
        get() = false

    /**
     * Finishes the host activity instead of going back, and returns true after doing so.
     */
    override fun onBackPressed(): Boolean {
        mainActivity.finish()
        return true
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        accessViews {
            configureViews(this@EnterPhoneNumberFragment, this)
        }
    }

    /**
     * Focus and keyboard come back only when the field already holds text, so an empty form opens
     * without the keyboard.
     */
    override fun onResume() {
        super.onResume()
        if (PinInputUtils.getText(binding.phoneLayout).isNotEmpty()) {
            PinInputUtils.requestInputFocus(binding.phoneLayout)
            showKeyboard()
        }
    }

    private fun checkPhoneNumber() {
        binding.apply {
            var rawPhoneNumber = PinInputUtils.getText(phoneLayout)
            // Drop a leading zero, the country code is prepended separately
            rawPhoneNumber = if (rawPhoneNumber.isNotEmpty()) {
                // Only one leading zero is removed: "09121234567" becomes "9121234567", "0"
                // becomes "", and "00..." keeps one zero.
                if (rawPhoneNumber.first() == '0') rawPhoneNumber.removeRange(0, 1) else rawPhoneNumber
            } else ""
            phoneNumber = rawPhoneNumber

            // The country code is checked before the number, so a missing code wins over an empty
            // number. When a code is present, any earlier error is cleared before the next check.
            if (selectedCountryCode.isEmpty()) {
                PinInputUtils.setError(phoneLayout, "کد کشور خود را انتخاب کنید!")
                return
            } else {
                PinInputUtils.setError(phoneLayout, null)
            }

            // Catches input that was empty or only a single "0", as both are empty after trimming.
            if (phoneNumber.isEmpty()) {
                PinInputUtils.setError(phoneLayout, getString(StringIds.enter_your_phone_number))
                return
            }

            // With the default code, "09121234567" gives "+989121234567". The same joined value is
            // later handed to the OTP screen or to login.
            val concatPhoneNumber = selectedCountryCode + phoneNumber
            // The application's pendingValue is passed along when the application is a
            // GhabzinoApplication, and null otherwise. The callback carries everything
            // handleLoginMethodResult needs.
            getLoginMethod(
                concatPhoneNumber,
                (mainActivity.application as? GhabzinoApplication)?.pendingValue,
            ) { isLoginMethodExist: Boolean,
                loginMethod: MethodType,
                description: String,
                nextOtpRequestInSeconds: Long ->
                handleLoginMethodResult(
                    isLoginMethodExist = isLoginMethodExist,
                    loginMethod = loginMethod,
                    description = description,
                    nextOtpRequestInSeconds = nextOtpRequestInSeconds,
                )
            }
        }
    }

    private fun hardCodeLogin(loginMethod: MethodType) {
        login(
            loginMethod = loginMethod,
            phoneNumber = selectedCountryCode + phoneNumber,
            otpCode = "1111",
            hasIdentity = false,
            acquisitionSource = (mainActivity.application as? GhabzinoApplication)?.pendingValue,
            fragment = this@EnterPhoneNumberFragment,
        )
    }

    /**
     * A true isLoginMethodExist leads to the OTP screen with the method, description and resend
     * delay. Otherwise login is called directly with the returned method.
     */
    private fun handleLoginMethodResult(
        isLoginMethodExist: Boolean,
        loginMethod: MethodType,
        description: String,
        nextOtpRequestInSeconds: Long,
    ) {
        if (isLoginMethodExist) {
            startEnterOtpCodeFragment(
                loginMethod = loginMethod,
                description = description,
                nextOtpRequestInSeconds = nextOtpRequestInSeconds,
            )
        } else {
            hardCodeLogin(loginMethod)
        }
    }

    /**
     * Hands the joined number, the chosen method, the inherited loginMethods list, the description
     * and the resend delay to a new EnterOtpCodeFragment before starting it.
     */
    private fun startEnterOtpCodeFragment(
        loginMethod: MethodType,
        description: String,
        nextOtpRequestInSeconds: Long,
    ) {
        val fragment = EnterOtpCodeFragment()
        fragment.phoneNumber = selectedCountryCode.plus(phoneNumber)
        fragment.loginMethod = loginMethod
        fragment.loginMethods = loginMethods
        fragment.description = description
        fragment.nextOtpRequestInSeconds = nextOtpRequestInSeconds
        start(fragment, null)
    }

    companion object {

        /**
         * Receives the fragment and its binding explicitly, so every handler reads fragment state
         * through the instance passed here.
         */
        private fun configureViews(fragment: EnterPhoneNumberFragment, fv: FragmentEnterPhoneNumberBinding) {
            with(fv) {
                with(fragment) {
                    // Submit is enabled exactly when the field is non-empty, and enabling it also
                    // clears the field's error.
                    val onInputValidityChanged: (Boolean) -> Unit = { setSubmitEnabled(fv, it) }
                    val onSubmit: () -> Unit = { handleSubmitRequested(fragment) }

                    PinInputUtils.setupLayout(
                        phoneLayout,
                        hint = mainActivity.getString(StringIds.phone_number),
                        inputType = 3,
                        maxLength = 11,
                    )
                    // The same EditText receives the text watcher and the send action. Pressing
                    // send on the keyboard runs the same check as the button.
                    val editText = phoneLayout.editText
                    TextWatcherUtils.addTextChangedListener(
                        editText = editText,
                        onTextChanged = { text: String ->
                            onInputValidityChanged(text.isNotEmpty())
                        },
                    )
                    editText.imeOptions = EditorInfo.IME_ACTION_SEND
                    ResultUtils.setOnEditorActionListener(editText) {
                        onSubmit()
                    }

                    PinInputUtils.setupLayout(
                        phoneLayout,
                        hint = getString(StringIds.phone_number),
                        inputType = 3,
                        maxLength = 20,
                    )
                    TextWatcherUtils.addTextChangedListener(
                        editText = editText,
                        onTextChanged = { text: String ->
                            updateSubmitState(fv, text)
                        },
                    )

                    // Each callback from the end icon also runs the full phone number check.
                    PinInputUtils.setupEndIcon(4, phoneLayout) { text: String ->
                        handlePhoneInputChanged(fragment, text)
                    }

                    // The button starts disabled and stays so until a watcher sees text.
                    submitButton.setupButton(
                        getString(StringIds.login),
                        false,
                    ) {
                        handleSubmitClick(fragment, it)
                    }

                    with(termsText) {
                        ResultUtils.setClickableSpan(
                            this,
                            getString(StringIds.terms_and_conditions_description),
                            23,
                            38,
                            ColorResources.getColor(mainActivity, ColorResources.color_primary),
                        )
                        setOnClickListener {
                            openRules(fragment, it)
                        }
                    }
                    // Tapping the code view opens the sheet preselected with the current code.
                    // Picking a code updates the state and the label through applyCountryCode.
                    countryCodeView.setOnClickListener {
                        showCountryCodeSheet(fragment, fv, it)
                    }
                }
            }
        }

        /**
         * This path, handlePhoneInputChanged and handleSubmitClick all just call checkPhoneNumber
         * and ignore their extra arguments.
         */
        private fun handleSubmitRequested(fragment: EnterPhoneNumberFragment) {
            fragment.checkPhoneNumber()
        }

        private fun handlePhoneInputChanged(fragment: EnterPhoneNumberFragment, value: String) {
            fragment.checkPhoneNumber()
        }

        private fun handleSubmitClick(fragment: EnterPhoneNumberFragment, it: View) {
            fragment.checkPhoneNumber()
        }

        private fun openRules(fragment: EnterPhoneNumberFragment, it: View) {
            ActivityHelper.openUrl("https://company.example/rules", fragment.mainActivity, null)
        }

        private fun showCountryCodeSheet(
            fragment: EnterPhoneNumberFragment,
            fv: FragmentEnterPhoneNumberBinding,
            it: View,
        ) {
            SelectCountryCodeBottomSheet(
                fragment.mainActivity,
                fragment.selectedCountryCode,
            ) { selectedCountryCode: String ->
                applyCountryCode(fragment, fv, selectedCountryCode)
            }.show()
        }

        /**
         * Writes the field before the label, so the next checkPhoneNumber uses the new code.
         */
        private fun applyCountryCode(
            fragment: EnterPhoneNumberFragment,
            fv: FragmentEnterPhoneNumberBinding,
            it: String,
        ) {
            fragment.selectedCountryCode = it
            fv.countryCodeText.setText(
                it,
            )
        }

        /**
         * Kept separate from setSubmitEnabled so a text watcher can pass the raw text.
         */
        private fun updateSubmitState(fv: FragmentEnterPhoneNumberBinding, phoneNumber: String) {
            setSubmitEnabled(fv, phoneNumber.isNotEmpty())
        }

        /**
         * Disabling leaves any shown error in place, while enabling removes it.
         */
        private fun setSubmitEnabled(fv: FragmentEnterPhoneNumberBinding, enabled: Boolean) {
            fv.submitButton.button.isEnabled = enabled
            if (enabled) {
                PinInputUtils.setError(fv.phoneLayout, null)
            }
        }
    }
}
