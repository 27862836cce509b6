/*
 * Runs the electricity bill inquiry tab. A bill id, typed in or read from a scanned barcode, goes
 * from the single numeric field to the ElectricityBillInquiry call, and a successful response
 * opens the bill result screen. When a refresher exists and the token is invalid, the token is
 * refreshed first and the request is sent from the refresh callback.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.BillInquiryOutput
import ir.elrira.ghabzino.model.api.ElectricityBillInquiryInput
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.ui.base.BaseOneInputFragment
import ir.elrira.ghabzino.ui.fragment.result.BillResultFragment
import utils.BillBarcodeParser as BarcodeScanner
import unnamed.addTextWatcher

class ElectricityBillInquiryFragment : BaseOneInputFragment(
) {
    override val product: String
        get() = "ELECTRICITY"

    /**
     * The hint and the tab title are both looked up from the product code, so they follow it.
     */
    override val input1Hint: String get() = getProductFirstInputHint(product)
    override val input1InputType: Int get() = InputType.TYPE_CLASS_NUMBER
    override var pageTitle: String
        get() = getFirstTabTitle(product)
        set(value) {}

    override fun hasMiniBarcodeScanner() = true

    override fun onBarcodeScanned(raw: String) {
        super.onBarcodeScanned(raw)
        try {
            // Only the bill id from the parse is used, and the second value is ignored. A parse
            // failure is shown to the user, or is dropped if it has no message.
            BarcodeScanner.scan(raw) { billId, _ ->
                binding.input1Et.setText(billId)
            }
        } catch (e: Exception) {
            e.message?.let { showMessage(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The inquiry button is disabled while the field is empty and enabled while it holds any
        // text.
        binding.input1Et.addTextWatcher { s ->
            binding.inquiryButton.isEnabled = s.isNotEmpty()
        }
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        val api = ghabzinoApi
        val input = ElectricityBillInquiryInput(
            userInput[0]
        )
        // Only success is handled here, and a null parameters block is still passed to the result
        // screen.
        val status = AyanCallStatus<BillInquiryOutput> {
            success {
                val out = it.response?.parameters
                mainActivity().start(BillResultFragment().also { fragment ->
                    fragment.billOutput = out
                })
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh is done
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // A null or empty token skips the refresh and goes to the direct call below, just as a
            // valid token or a missing refresher does.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<BillInquiryOutput>() {},
                        status,
                        "ElectricityBillInquiry",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Without this return, the direct call below would send a second request.
                return
            }
        }
        // These are the same arguments as the call inside the refresh callback, so any change must
        // be made to both.
        api.callSite(
            object : TypeToken<BillInquiryOutput>() {},
            status,
            "ElectricityBillInquiry",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }
}
