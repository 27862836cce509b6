/*
 * Shows a form that takes a national code and a phone number and sends them in a
 * ForgotSakhaPassword request. The submit button is enabled only while both fields hold non-blank
 * text. On success, the returned description is shown in an info bottom sheet whose callback calls
 * pop(). If the stored user token fails validation, is non-empty and a refresh function exists,
 * the token is refreshed first and the call is made from the refresh callback; otherwise the call
 * is made directly.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import unnamed.TextWatcherUtils.onTextChanged
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentSakhaForgetPasswordBinding
import ir.elrira.ghabzino.model.api.ForgotSakhaPasswordInput
import ir.elrira.ghabzino.model.api.ForgotSakhaPasswordOutput
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet

class SakhaForgetPasswordFragment :AyanFragment<FragmentSakhaForgetPasswordBinding>() {
    override var pageTitle: String = "فراموشی رمز عبور"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSakhaForgetPasswordBinding
        get() = FragmentSakhaForgetPasswordBinding::inflate

    /**
     * The listeners are attached once here, so the button state is recomputed only when either
     * field changes.
     */
    override fun onCreate() {
        super.onCreate()
        setupActions()
    }

    private fun setupActions() {
        accessViews {
            onTextChanged(nationalCodeEt) { changeButtonEnableStatus() }
            onTextChanged(phoneEt) { changeButtonEnableStatus() }
            submitButton.setOnClickListener { forgetSakhaPassword() }
        }
    }

    private fun forgetSakhaPassword() {
        accessViews {
            val ghabzinoApi = this@SakhaForgetPasswordFragment.ghabzinoApi
            // The phone number is passed first and the national code second.
            val input = ForgotSakhaPasswordInput(phoneEt.text.toString(), nationalCodeEt.text.toString())
            val status = AyanCallStatus<ForgotSakhaPasswordOutput> {
                success {
                    (it.response?.parameters)?.apply {
                        InfoBottomSheet(
                            requireContext(),
                            description
                        ) {
                            pop()
                        }.show()
                    }

                }
            }
            val defaultBaseUrl = ghabzinoApi.defaultBaseUrl
            // An expired token is refreshed first, then the call is made
            if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
                // A null or empty token skips the refresh and falls through to the direct call
                // below.
                if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                        ghabzinoApi.callSite(
                            object : TypeToken<ForgotSakhaPasswordOutput>() {},
                            status,
                            "ForgotSakhaPassword",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                    }
                    // The refresh callback already makes the call, so returning here stops a
                    // second, duplicate request.
                    return@accessViews
                }
            }
            ghabzinoApi.callSite(
                object : TypeToken<ForgotSakhaPasswordOutput>() {},
                status,
                "ForgotSakhaPassword",
                input,
                null,
                true,
                null,
                defaultBaseUrl
            )
        }
    }

    fun changeButtonEnableStatus() {
        accessViews {
            // Whitespace counts as blank, so a phone field holding only spaces keeps the button
            // disabled.
            submitButton.isEnabled =
                !nationalCodeEt.text.toString().isBlank() && !phoneEt.text.toString().isBlank()

        }
    }
}
