/*
 * A login screen that takes a national code and password for the vehicle with the given barcode,
 * sends them to the configured inquiry endpoint and, on success, saves the credentials and
 * replaces itself with the traffic fines result screen. The caller assigns the endpoint, the
 * barcode and the basic info output, which onCreate and the click handlers read. onFragmentVisible
 * lists the saved users, and tapping one fills both fields. The login click wraps a typed callback
 * in a call status that forwards each event to it. When the stored token fails validation, the
 * call waits for a token refresh.
 */
package ir.elrira.ghabzino.ui.fragment.login

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.gson.reflect.TypeToken

import unnamed.onTextChanged

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentSakhaLoginBinding
import ir.elrira.ghabzino.model.sakha.SakhaUserModel
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryOutput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryV3Input
import ir.elrira.ghabzino.ui.adapter.SakhaUsersAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultFragment
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setupLayoutManager

import manager.LockManager

class SakhaLoginFragment : AyanFragment<FragmentSakhaLoginBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSakhaLoginBinding
        get() = FragmentSakhaLoginBinding::inflate

    override var pageTitle = "اطلاعات سخا"

    /**
     * These three fields are read in onCreate and in the click handlers, so assign them before the
     * fragment is created; endpoint and barcode are force-unwrapped on login.
     */
    var getRahvarBasicInfoOutput: GetRahvarBasicInfoOutput? = null
    var endpoint: String? = null
    var barcode: String? = null

    override fun onCreate() {
        super.onCreate()

        // The button is enabled only for a national code of exactly 10 characters and a password
        // of at least 4, so a 9-digit code or a 3-character password keeps it disabled.
        fun refreshButtonState() {
            binding.loginButton.isEnabled = binding.nationalCodeEt.text.toString().length == 10
                    && binding.passwordEt.text.toString().length > 3
        }

        binding.descriptionTv.text =
            "کد ملی و رمز عبور سخای خود را برای خودرو با بارکد $barcode وارد کنید."

        binding.usersRv.setupLayoutManager()
        binding.usersRv.addDivider(R.drawable.divider)

        binding.nationalCodeEt.onTextChanged { refreshButtonState() }
        binding.passwordEt.onTextChanged { refreshButtonState() }

        binding.loginButton.setOnClickListener {
            val api = ghabzinoApi
            val endPoint = endpoint!!
            val input = TrafficFinesInquiryV3Input(
                BarCode = barcode!!,
                NationalID = binding.nationalCodeEt.text.toString(),
                Password = binding.passwordEt.text.toString()
            )
            val callback = AyanApiCallback<TrafficFinesInquiryOutput>().apply {
                // Failures also go to the shared failure handler, which runs before the failure
                // block below.
                useCommonFailureCallback = true
                success {
                    saveSakhaUser()
                    mainActivity().startWithPop(TrafficFinesResultFragment().apply {
                        result = it
                        attachedProduct = "TRAFFIC_FINES_BY_BARCODE"
                    })
                }
                // Failure code GE1P47 still stores the entered credentials, but the screen stays
                // open.
                failure {
                    when (it.failureCode) {
                        "GE1P47" -> saveSakhaUser()
                    }
                }
            }
            // For each event, the status calls the shared handler when the callback's matching
            // flag is set, then the callback's own handler; success hands over only the response
            // parameters, which may be null.
            val status = AyanCallStatus<TrafficFinesInquiryOutput> {
                success {
                    if (callback.useCommonSuccessCallback) {
                        ayanCommonCallingStatus?.dispatchSuccess(it)
                    }
                    callback.successCallback.invoke(it.response?.parameters)
                }
                failure {
                    if (callback.useCommonFailureCallback) {
                        ayanCommonCallingStatus?.dispatchFail(it)
                    }
                    callback.failureCallback.invoke(it)
                }
                changeStatus {
                    if (callback.useCommonChangeStatusCallback) {
                        ayanCommonCallingStatus?.dispatchChangeStatus(it)
                    }
                    callback.changeStatusCallback.invoke(it)
                }
            }
            val baseUrl = api.defaultBaseUrl
            // An invalid but present token is refreshed before the call is made
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                // An empty or missing token skips the refresh and falls through to the direct call
                // below.
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<TrafficFinesInquiryOutput>() {},
                            status, endPoint, input, null, true, null, baseUrl
                        )
                    }
                    // The refresh callback makes the call itself, so returning here stops a second
                    // request.
                    return@setOnClickListener
                }
            }
            api.callSite(
                object : TypeToken<TrafficFinesInquiryOutput>() {},
                status, endPoint, input, null, true, null, baseUrl
            )
        }

        binding.forgetPasswordButton.setOnClickListener {
            // In "Api" mode the in-app screen opens; otherwise the URL opens if present, and
            // nothing happens when the info or URL is null.
            if (getRahvarBasicInfoOutput?.sakhaLoginMode == "Api") {
                navigate(SakhaForgetPasswordFragment())
            } else {
                getRahvarBasicInfoOutput?.sakhaForgotPasswordUrl?.let {
                    it.openUrl(mainActivity())
                }
            }
        }

        binding.registerButton.setOnClickListener {
            if (getRahvarBasicInfoOutput?.sakhaLoginMode == "Api") {
                navigate(SakhaSignUpFragment())
            } else {
                getRahvarBasicInfoOutput?.sakhaRegisterUrl?.let {
                    it.openUrl(mainActivity())
                }
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()

        // The adapter is rebuilt each time the fragment becomes visible, so users saved by a
        // previous login appear.
        binding.usersRv.adapter =
            SakhaUsersAdapter(LockManager.sakhaUsers) { item, _, _ ->
                binding.nationalCodeEt.setText(item?.userName)
                binding.passwordEt.setText(item?.password)
            }
    }

    private fun saveSakhaUser() {
        val sakhaUser = SakhaUserModel(
            binding.nationalCodeEt.text.toString(),
            binding.passwordEt.text.toString(),
            barcode
        )
        LockManager.sakhaUsers.apply {
            // contains uses the model's equals, so a user already in the list is not added again.
            if (!contains(sakhaUser)) {
                add(sakhaUser)
            }
            // compareBy on !isFavorite puts favourites (false) before the rest (true), and the
            // sorted copy replaces the stored list.
            LockManager.sakhaUsers = ArrayList(sortedWith(compareBy { !it.isFavorite }))
        }
    }
}
