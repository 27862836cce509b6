/*
 * Screen for inquiring Tehran municipality toll bills from one numeric input, with the inquiry
 * button enabled only while the field holds text. A press sends that text to the
 * TehranMunicipalityDirectTollBillInquiry endpoint, and BillInquiryResultAction opens the result
 * on success. When the stored token fails validation but is non-empty and a refresher exists,
 * BillInquiryRetryAction reruns the call after the refresh.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryInput
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryOutput
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.ui.base.BaseOneInputFragment
import unnamed.onTextChanged as onTextChange

class TehranMunicipalityTollInquiryFragment : BaseOneInputFragment() {

    /**
     * This key also chooses the page title and the input hint below.
     */
    override val product = "TEHRAN_MUNICIPALITY_TOLL"

    override var pageTitle: String
        get() = product.getFirstTabTitle()
        set(value) {}

    override val input1Hint: String
        get() = product.getProductFirstInputHint()
    override val input1InputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override fun onCreate() {
        super.onCreate()
        // This check runs on every text change, so clearing the field disables the button again.
        binding.input1Et.onTextChange { binding.inquiryBtn.isEnabled = it.isNotEmpty() }
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        val api = ghabzinoApi
        val input = TehranMunicipalityDirectTollBillInquiryInput(userInput.first())
        val status = AyanCallStatus<TehranMunicipalityDirectTollBillInquiryOutput> {
            success(BillInquiryResultAction(this@TehranMunicipalityTollInquiryFragment))
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first; the call runs after the refresh
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            val userToken = api.getUserToken?.invoke()
            // A missing or empty token skips the refresh and falls through to the direct call.
            if (!userToken.isNullOrEmpty()) {
                api.refreshToken?.invoke(
                    api.getUserToken?.invoke(),
                    BillInquiryRetryAction(
                        api, status, "TehranMunicipalityDirectTollBillInquiry", input, null, true, null, defaultBaseUrl
                    )
                )
                // Stops here so the inquiry is not also sent before the refresh finishes.
                return
            }
        }
        api.callSite(
            BillInquiryTypeToken(), status, "TehranMunicipalityDirectTollBillInquiry", input, null, true, null,
            defaultBaseUrl
        )
    }

}
