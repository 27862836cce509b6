/*
 * Lets the user finish signing up to the Sakha system by entering an activation code and a new
 * password twice, then sends a ConfirmSakhaRegistration request. onCreate calls setupActions,
 * which attaches text watchers that keep the submit button's state current and a click handler
 * that starts the request. confirmSakhaRegistration builds its input from nationalCode and the
 * fields, refreshes the user token first when needed, and on success shows an info sheet whose OK
 * returns to TrafficFinesFragment.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentSakhaConfirmSignupBinding
import ir.elrira.ghabzino.model.api.ConfirmSakhaRegistrationInput
import ir.elrira.ghabzino.model.api.ConfirmSakhaRegistrationOutput
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.TrafficFinesFragment
import unnamed.addTextWatcher

class SakhaConfirmSignUpFragment : AyanFragment<FragmentSakhaConfirmSignupBinding>() {

    override var pageTitle: String = "ثبت نام در سامانه سخا"

    var phoneNumber: String? = null
    /**
     * If this is still null at submit time, the input below is null and the request is sent with
     * no input.
     */
    var nationalCode: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSakhaConfirmSignupBinding get() {
        return FragmentSakhaConfirmSignupBinding::inflate
    }

    override fun onCreate() {
        super.onCreate()
        setupActions()
    }

    /**
     * Enables the button only when all three fields are non-blank, so whitespace-only text keeps
     * it disabled; whether the passwords match is checked on click.
     */
    fun changeButtonEnableStatus() {
        accessViews {
            submitButton.isEnabled = activationCodeEt.text.toString()
                .isNotBlank() && passwordEt.text.toString().isNotBlank() &&
                    repeatPasswordEt.text.toString().isNotBlank()
        }
    }


    private fun confirmSakhaRegistration() {
        accessViews {
            val api = ghabzinoApi
            val input = nationalCode?.let {
                ConfirmSakhaRegistrationInput(
                    activationCodeEt.text.toString(),
                    it,
                    passwordEt.text.toString()
                )
            }
            val status = AyanCallStatus<ConfirmSakhaRegistrationOutput> {
                success {
                    // Only success is handled here, and nothing is shown when the response has no
                    // parameters.
                    it.response?.parameters?.let { response ->
                        InfoBottomSheet(
                            requireContext(),
                            response.description,
                            onOkClicked = {
                                popTo(TrafficFinesFragment::class.java)
                            }).show()
                    }
                }
            }
            // Read once before any refresh, so the call made later inside the refresh callback
            // uses this same base URL.
            val defaultBaseUrl = api.defaultBaseUrl
            // An expired but present token is refreshed first, then the call is made
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                // A null or empty token skips the refresh and falls through to the direct call
                // below.
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<ConfirmSakhaRegistrationOutput>() {},
                            status,
                            "ConfirmSakhaRegistration",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                    }
                    // Leaves the block so the direct call below is not made a second time while
                    // the refresh is running.
                    return@accessViews
                }
            }
            api.callSite(
                object : TypeToken<ConfirmSakhaRegistrationOutput>() {},
                status,
                "ConfirmSakhaRegistration",
                input,
                null,
                true,
                null,
                defaultBaseUrl
            )
        }
    }

    private fun setupActions() {
        accessViews {
            activationCodeEt.addTextWatcher {
                // Exactly six characters moves focus on; for example, typing the sixth digit hides
                // the keyboard and jumps to the password field.
                if (it.length == 6) {
                    hideKeyboard()
                    passwordEt.requestFocus()
                }
                changeButtonEnableStatus()
            }
            passwordEt.addTextWatcher {
                changeButtonEnableStatus()
            }
            repeatPasswordEt.addTextWatcher {
                changeButtonEnableStatus()
            }
            submitButton.setOnClickListener {
                // On a mismatch no request is sent, and the user only sees the message.
                if (passwordEt.text.toString() == repeatPasswordEt.text.toString())
                    confirmSakhaRegistration()
                else showMessage("رمز عبور وارد شده با تکرار آن مطابقت ندارد.")
            }
        }
    }

}
