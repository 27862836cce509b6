/*
 * Profile screen that loads the user's mobile number and names into text fields and saves edited
 * first and last names. While the screen exists, the window's soft input mode is switched to
 * adjust-pan, and onDestroy restores it. Both requests follow the same path. If the stored token
 * fails validation, a refresh function exists and the token is non-empty, the token is refreshed
 * first and the request runs in the refresh callback. In every other case the request is sent
 * directly.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentProfileBinding
import ir.elrira.ghabzino.model.api.GetProfileInfoOutput
import ir.elrira.ghabzino.model.api.UpdateProfileInfoInput
import ir.elrira.ghabzino.ui.base.AyanFragment
import unnamed.AnalyticsLogger

class ProfileFragment : AyanFragment<FragmentProfileBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding = FragmentProfileBinding::inflate

    override var pageTitle: String
        get() = "پروفایل"
        set(value) {}

    override fun showBasketIcon() = false

    /**
     * Holds the window's soft input mode from before onCreate. It stays null if no activity or
     * window existed then, and in that case onDestroy leaves the mode unchanged.
     */
    private var originalMode: Int? = null

    override fun onCreate() {
        super.onCreate()

        AnalyticsLogger.logEvent("seeProfileScreen")

        originalMode = activity?.window?.attributes?.softInputMode
        // The original mode is saved before this change so onDestroy can restore it. Adjust-pan
        // shifts the window to keep the focused field visible instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setupActions()
        getUserProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        originalMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    private fun getUserProfile() {
        val api = ghabzinoApi2
        val status = AyanCallStatus<GetProfileInfoOutput> {
            success {
                // If the response or its parameters are null, the fields keep their current text.
                it.response?.parameters?.let { output ->
                    binding.mobileNumberEt.setText(output.MobileNumber)
                    binding.firstNameEt.setText(output.FirstName)
                    binding.lastNameEt.setText(output.LastName)
                }
            }
        }
        // Read now, so a call deferred until after a token refresh uses this same base URL.
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid stored token is refreshed first, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A null or empty token has nothing to refresh, so control falls through to the direct
            // call below. The same happens when refreshToken is null.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<GetProfileInfoOutput>() {},
                        status, "GetProfileInfo", null, null, true, null, defaultBaseUrl
                    )
                }
                // Returning here ensures the request is sent only once, from the refresh callback.
                return
            }
        }
        api.callSite(
            object : TypeToken<GetProfileInfoOutput>() {},
            status, "GetProfileInfo", null, null, true, null, defaultBaseUrl
        )
    }

    private fun setupActions() {
        accessViews {
            saveBtn.setOnClickListener { onSaveClick(this, this@ProfileFragment, it) }
        }
    }

    private fun onSaveClick(binding: FragmentProfileBinding, fragment: ProfileFragment, v: View) {
        when {
            // Checks run in order, so when both names are empty only the first-name field shows an
            // error. Text made only of spaces passes, because isEmpty is used.
            binding.firstNameEt.text.toString().isEmpty() -> binding.firstNameEt.error = "لطفا نام خود وارد کنید."
            binding.lastNameEt.text.toString().isEmpty() -> binding.lastNameEt.error = "لطفا نام خانوادگی خود وارد کنید."
            else -> fragment.updateUserProfile()
        }
    }

    private fun updateUserProfile() {
        val api = ghabzinoApi2
        // Only the first and last name are sent. The displayed mobile number is not included, and
        // the other two fields are null.
        val input = UpdateProfileInfoInput(
            binding.firstNameEt.text.toString(),
            binding.lastNameEt.text.toString(),
            null,
            null
        )
        val status = AyanCallStatus<Void> {
            success {
                mainActivity().showMessage("اطلاعات پروفایل شما ویرایش شد")
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid stored token is refreshed first, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<Void>() {},
                        status, "UpdateProfileInfo", input, null, true, null, defaultBaseUrl
                    )
                }
                // Returning here keeps the request to a single send after a refresh, as in
                // getUserProfile.
                return
            }
        }
        api.callSite(
            object : TypeToken<Void>() {},
            status, "UpdateProfileInfo", input, null, true, null, defaultBaseUrl
        )
    }
}
