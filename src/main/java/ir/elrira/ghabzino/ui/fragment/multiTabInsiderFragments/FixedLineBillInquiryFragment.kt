/*
 * Runs a fixed-line bill inquiry from two fields: a three-digit city code and an eight-digit local
 * number, which together enable the inquiry button. The two values are joined and sent to
 * "NewFixedLineBillInquiry", and a successful reply opens CommunicationBillResultFragment. History
 * items and picked contacts refill the same fields. Contacts go through "ValidatePhoneNumber",
 * which returns the area code and local number. Both calls use the same token handling: when a
 * stored, non-empty token fails validation and a refresh handler exists, the call runs inside the
 * refresh callback; otherwise it runs at once.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.CommunicationBillInquiryOutput
import ir.elrira.ghabzino.model.api.FixedLineBillInquiryInput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberInput
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberOutput
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.ui.base.BasePhoneFragment
import ir.elrira.ghabzino.ui.fragment.result.CommunicationBillResultFragment
import unnamed.addTextWatcher

class FixedLineBillInquiryFragment : BasePhoneFragment() {
    override var pageTitle: String
        get() = product.getFirstTabTitle()
        set(value) {}

    override val product: String
        get() = "FIXED_LINE"

    override val input1Hint: String
        get() = product.getProductFirstInputHint()

    override fun onCreate() {
        super.onCreate()
        accessViews {
            // Each watcher checks its own text and the other field, so editing either one keeps
            // the button in step. It is enabled only at exactly 3 and 8 characters. Reaching 3
            // city-code characters moves focus to the phone field.
            cityCodeEt.addTextWatcher { text ->
                inquiryBtn.isEnabled = text.length == 3 && phoneEt.text.length == 8

                if (text.length == 3) {
                    phoneEt.requestFocus()
                }
            }
            phoneEt.addTextWatcher { text ->
                inquiryBtn.isEnabled = text.length == 8 && cityCodeEt.text.length == 3
            }
        }
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        val api = ghabzinoApi
        // The first two inputs are joined with no separator, for example "021" and "12345678" give
        // "02112345678". At least two values are required, or the indexing throws.
        val input = FixedLineBillInquiryInput(userInput[0] + userInput[1])
        val status = AyanCallStatus<CommunicationBillInquiryOutput> {
            success { wrappedPackage ->
                mainActivity().start(CommunicationBillResultFragment().also { fragment ->
                    fragment.communicationBillOutput = wrappedPackage.response?.parameters
                    fragment.attachedProduct = this@FixedLineBillInquiryFragment.product
                })
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // Refresh an expired token first, when a refresh handler and a stored token exist
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A null or empty token skips the refresh and falls through to the direct call below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<CommunicationBillInquiryOutput>() {},
                        status,
                        "NewFixedLineBillInquiry",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here stops a second, direct call once the call has been deferred to
                // the refresh callback.
                return
            }
        }
        api.callSite(
            object : TypeToken<CommunicationBillInquiryOutput>() {},
            status,
            "NewFixedLineBillInquiry",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        // The stored value is split after three characters, so "02112345678" becomes "021" and
        // "12345678". A value shorter than three characters makes substring throw.
        binding.cityCodeEt.setText(inquiryHistory.value.substring(0, 3))
        binding.phoneEt.setText(inquiryHistory.value.substring(3))
    }

    override fun onContactPicked(number: String) {
        getPhoneNumberInfo(number)
    }

    private fun getPhoneNumberInfo(phoneNumber: String) {
        val api = ghabzinoApi2
        val input = ValidatePhoneNumberInput(phoneNumber, "FIXED_LINE")
        val status = AyanCallStatus<ValidatePhoneNumberOutput> {
            // The fields stay unchanged when the reply has no parameters.
            success { wrappedPackage ->
                wrappedPackage.response?.parameters?.let { output ->
                    binding.cityCodeEt.setText(output.areaCode)
                    binding.phoneEt.setText(output.localNumber)
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // Refresh an expired token first, when a refresh handler and a stored token exist
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<ValidatePhoneNumberOutput>() {},
                        status,
                        "ValidatePhoneNumber",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here prevents the direct call from duplicating the one made after the
                // token refresh.
                return
            }
        }
        api.callSite(
            object : TypeToken<ValidatePhoneNumberOutput>() {},
            status,
            "ValidatePhoneNumber",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }
}
