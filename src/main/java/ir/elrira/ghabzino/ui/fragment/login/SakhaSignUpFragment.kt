/*
 * Runs a sign-up screen that collects a national code, a phone number and a birth date split
 * across year, month and day fields. Edits to any of the five fields re-evaluate whether the
 * confirm button is enabled. Pressing confirm sends "RequestSakhaRegistration", refreshing the
 * user token first when needed. On success, the screen replaces itself with a confirmation
 * fragment that receives the national code and phone number.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import unnamed.onTextChanged as watchText
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentSakhaSignupBinding
import ir.elrira.ghabzino.model.api.RequestSakhaRegistrationInput
import ir.elrira.ghabzino.ui.base.AyanFragment

class SakhaSignUpFragment : AyanFragment<FragmentSakhaSignupBinding>() {

    override var pageTitle: String = "ثبت نام در سامانه سخا"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSakhaSignupBinding
        get() = FragmentSakhaSignupBinding::inflate

    /**
     * Enables confirm only when the national code and phone are non-blank, the year has exactly 4
     * characters, and the month and day have exactly 2 each; year "1370", month "5", day "12"
     * leaves it disabled because month has one character.
     */
    fun changeButtonEnableStatus() {
        accessViews {
            confirmButton.isEnabled =
                !nationalCodeEt.text.toString().isBlank()
                        && !phoneEt.text.toString().isBlank()
                        && yearEt.text.toString().length == 4 &&
                        monthEt.text.toString().length == 2 &&
                        dayEt.text.toString().length == 2
        }
    }

    /**
     * Watchers are attached here, so every later edit updates the button state.
     */
    override fun onCreate() {
        super.onCreate()
        setupActions()
    }

    private fun setupActions() {
        accessViews {
            nationalCodeEt.watchText { changeButtonEnableStatus() }
            phoneEt.watchText { changeButtonEnableStatus() }
            yearEt.watchText { changeButtonEnableStatus() }
            monthEt.watchText { changeButtonEnableStatus() }
            dayEt.watchText { changeButtonEnableStatus() }
            // The click does not re-check the fields; it relies on the enabled state.
            confirmButton.setOnClickListener {
                requestSakhaRegistration()
            }
        }
    }

    private fun requestSakhaRegistration() {
        accessViews {
            val api = ghabzinoApi
            val sentNationalCode = nationalCodeEt.text.toString()
            val sentPhoneNumber = phoneEt.text.toString()
            // The date is joined with slashes, so 1370, 05 and 12 become "1370/05/12"; argument
            // order is date, phone, then national code.
            val input = RequestSakhaRegistrationInput(
                "${yearEt.text}/${monthEt.text}/${dayEt.text}",
                phoneEt.text.toString(),
                nationalCodeEt.text.toString()
            )
            val status = AyanCallStatus<Void> {
                success {
                    it.response?.parameters
                    startWithPop(SakhaConfirmSignUpFragment().apply {
                        // These are read from the fields when the request was sent, not when
                        // success arrives.
                        nationalCode = sentNationalCode
                        phoneNumber = sentPhoneNumber
                    })
                }
            }
            // Read once so that both call paths use the same base URL.
            val defaultBaseUrl = api.defaultBaseUrl
            // Refresh an expired token first, then send the request
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                val token = api.getUserToken?.invoke()
                if (!token.isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<Void>() {},
                            status,
                            "RequestSakhaRegistration",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                    }
                    // Returns so the request is sent only from the refresh callback and not a
                    // second time below.
                    return@accessViews
                }
            }
            api.callSite(
                object : TypeToken<Void>() {},
                status,
                "RequestSakhaRegistration",
                input,
                null,
                true,
                null,
                defaultBaseUrl
            )
        }
    }

}
