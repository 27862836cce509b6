/*
 * A login screen that collects a phone number and country code, asks the server which login method
 * applies, then either opens the OTP screen or logs in directly. The button, the keyboard action
 * and every text change all call checkPhoneNumber, which builds the full number and runs the
 * server lookup. The lookup callback stores the SMS-or-WhatsApp choice in isSmsLoginMethod before
 * any navigation reads it. selectedCountryCode starts as "+98" and is replaced only by the
 * country-code bottom sheet.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.Analytics
import ir.elrira.whygoogle.helper.openUrl
import components.setButtonEnabled as enableButton
import unnamed.getText as itemText
import components.onInputTextChanged as onTextChanged
import unnamed.requestInputFocus as setFocusable
import components.setInputAttributes
import components.setOnImeAction
import unnamed.setupButton
import components.setupListeners
import unnamed.setError as showError
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.helper.getLoginMethod as checkLoginMethod
import ir.elrira.ghabzino.helper.login
import ir.elrira.ghabzino.helper.loginWithWhatsapp
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.base.getGhabzinoApiServer2
import ir.elrira.ghabzino.ui.base.getMainActivity
import ir.elrira.ghabzino.ui.bottomSheet.SelectCountryCodeBottomSheet
import ir.elrira.ghabzino.databinding.FragmentEnterPhoneNumber2Binding
import unnamed.NavigationHelper
import spans.toSpannable
import unnamed.MethodType

class EnterPhoneNumberFragment2 : BaseFragment<FragmentEnterPhoneNumber2Binding>() {
    /**
     * Holds the number as last normalised by checkPhoneNumber (one leading zero removed, no
     * country code); login, loginWithWhatsapp and startEnterOtpCodeFragment all read this value.
     */
    private var phoneNumber = ""
    var selectedCountryCode = "+98"
    /**
     * Set by the checkLoginMethod callback before startEnterOtpCodeFragment runs, so the OTP
     * screen receives the method the server reported.
     */
    private var isSmsLoginMethod = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterPhoneNumber2Binding
        get() = FragmentEnterPhoneNumber2Binding::inflate

    /**
     * Back on this screen closes the whole host activity rather than going to an earlier screen.
     */
    override fun onBackPressed(): Boolean {
        getMainActivity().finish()
        return true
    }

    override fun onCreate() {
        super.onCreate()

        initViews()
    }

    private fun initViews() {
        accessViews {
            phoneNumberInput.apply {
                setupListeners(
                    getMainActivity(),
                    onValidityChanged = {
                        confirmPhoneNumberBtn.enableButton(it)

                        if (it) {
                            // Clears any earlier error once the input reports a valid value.
                            showError(null)
                        }
                    },
                    afterTextChangedAction = {
                        checkPhoneNumber()
                    },
                )
                setInputAttributes(hint = getString(R.string.phone_number), inputType = 3, maxChar = 20)
                // Also turns the button on or off based only on whether the text is non-empty,
                // alongside the validity callback above.
                onTextChanged {
                    val isNotEmpty = it.isNotEmpty()
                    confirmPhoneNumberBtn.enableButton(isNotEmpty)

                    if (isNotEmpty) {
                        showError(null)
                    }
                }

                setOnImeAction(4) {
                    checkPhoneNumber()
                }
            }

            confirmPhoneNumberBtn.setupButton(getString(R.string.login), false) {
                checkPhoneNumber()
            }

            // Styles characters 23 to 38 of the terms text in the primary colour; those offsets
            // must match the string resource.
            termsAndConditionsTv.toSpannable(
                getString(R.string.terms_and_conditions_description),
                23,
                38,
                ContextCompat.getColor(getMainActivity(), R.color.color_primary),
                true,
            )

            termsAndConditionsTv.setOnClickListener {
                "https://app.example/rules".openUrl(this@EnterPhoneNumberFragment2.getMainActivity())
            }

            // The bottom sheet opens with the current code preselected, and its callback updates
            // both the stored code and the label.
            countryCodeView.setOnClickListener { view ->
                SelectCountryCodeBottomSheet(getMainActivity(), selectedCountryCode) { model: String ->
                    selectedCountryCode = model

                    countryCodeTv.text = model
                }.show()
            }
        }
    }

    /**
     * Example: input "09121234567" with "+98" becomes phoneNumber "9121234567" and is sent as
     * "+989121234567". Only one leading zero is removed, so "00912" becomes "0912".
     */
    fun checkPhoneNumber() {
        phoneNumber = if (binding.phoneNumberInput.itemText().firstOrNull() == '0') {
            binding.phoneNumberInput.itemText().removeRange(0, 1)
        } else {
            binding.phoneNumberInput.itemText()
        }
        // The country code is checked before the number, so an empty code shows only that error
        // even when the number is empty too.
        if (selectedCountryCode.isEmpty()) {
            binding.phoneNumberInput.showError("کد کشور خود را انتخاب کنید!")
        } else {
            binding.phoneNumberInput.showError(null)

            if (phoneNumber.isEmpty()) {
                binding.phoneNumberInput.showError(getString(R.string.enter_your_phone_number))
            } else {
                // The token is null when the application object is not a GhabzinoApplication. The
                // callback's first flag chooses the OTP screen, and the second chooses SMS over
                // WhatsApp.
                getGhabzinoApiServer2().checkLoginMethod(selectedCountryCode + phoneNumber, (getMainActivity().application as? GhabzinoApplication)?.token) { showOtpScreen, isSms ->
                    isSmsLoginMethod = isSms

                    if (showOtpScreen) {
                        startEnterOtpCodeFragment()
                    } else {
                        if (isSms) {
                            login()
                        } else {
                            loginWithWhatsapp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Direct SMS login with the full number and the fixed code "1111", passing this fragment to
     * the helper.
     */
    private fun login() {
        getGhabzinoApiServer2().login(
            getMainActivity(),
            selectedCountryCode + phoneNumber,
            "1111",
            false,
            (getMainActivity().application as? GhabzinoApplication)?.token,
            this,
        )
    }

    /**
     * Same as login but through the WhatsApp helper, with the same arguments.
     */
    private fun loginWithWhatsapp() {
        getGhabzinoApiServer2().loginWithWhatsapp(
            getMainActivity(),
            selectedCountryCode + phoneNumber,
            "1111",
            false,
            (getMainActivity().application as? GhabzinoApplication)?.token,
            this,
        )
    }

    private fun startEnterOtpCodeFragment() {
        // Logs the full number before the OTP fragment is created and pushed on top of this one.
        Analytics.logPhoneNumber(selectedCountryCode + phoneNumber)
        EnterOtpCodeFragment().also {
            it.phoneNumber = selectedCountryCode + phoneNumber
            it.loginMethod = if (isSmsLoginMethod) MethodType.Sms else MethodType.WhatsApp
            NavigationHelper.addFragment(this, it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Restores focus and the keyboard only when text is already entered, for example after
        // returning from the OTP screen.
        if (binding.phoneNumberInput.itemText().isNotEmpty()) {
            binding.phoneNumberInput.setFocusable()

            showKeyboard()
        }
    }


    override val showToolbar: Boolean
        get() = false
}
