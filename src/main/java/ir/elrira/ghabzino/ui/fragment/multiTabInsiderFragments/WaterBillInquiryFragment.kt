/*
 * Runs the water bill inquiry screen, where a numeric bill id is typed or taken from a scanned
 * barcode. onInquiryButtonClicked sends "WaterBillInquiry" and, on success, opens
 * BillResultFragment with the returned parameters. When the service fails with code "GD2064",
 * getWaterBillInquiryFields requests extra fields and shows WaterExtraInfoDialog, whose confirm
 * callback repeats the inquiry with the same id. Both calls use the same token check: a stored
 * token that fails validation is refreshed before the call.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.BillInquiryOutput
import ir.elrira.ghabzino.model.api.WaterBillInquiryGetFieldsInput
import ir.elrira.ghabzino.model.api.WaterBillInquiryGetFieldsOutput
import ir.elrira.ghabzino.model.api.WaterBillInquiryInput
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.ui.base.BaseOneInputFragment
import ir.elrira.ghabzino.ui.dialog.WaterExtraInfoDialog
import ir.elrira.ghabzino.ui.fragment.result.BillResultFragment
import utils.BillBarcodeParser as BarcodeParser
import unnamed.addTextWatcher

class WaterBillInquiryFragment : BaseOneInputFragment() {
    override val product: String
        get() = "WATER"

    override fun hasMiniBarcodeScanner(): Boolean {
        return true
    }

    /**
     * The base handling runs first. Only the first value the parser reports is used, and it
     * replaces the input text. Parse errors are shown as a message, and an exception without a
     * message is dropped silently.
     */
    override fun onBarcodeScanned(raw: String) {
        super.onBarcodeScanned(raw)
        try {
            BarcodeParser.parseBarcode(raw, onPaymentIdFound = { billId, _ ->
                binding.input1Et.setText(billId)
            })
        } catch (e: Exception) {
            e.message?.let { showMessage(it) }
        }
    }


    /**
     * Only userInput[0] is read, so at least one value must be passed.
     */
    override fun onInquiryButtonClicked(vararg userInput: String) {
        val ayanApi = ghabzinoApi
        val ayanCallStatus = AyanCallStatus<BillInquiryOutput> {
            success { output ->
                output.response?.parameters?.let { billOutput ->
                    mainActivity().start(BillResultFragment().apply {
                        this.billOutput = billOutput
                    })
                }
            }
            failure { failure ->
                if (failure.failureCode == "GD2064") {
                    // This starts a loop: the dialog's callback calls onInquiryButtonClicked
                    // again, so each further "GD2064" reply opens the dialog again.
                    getWaterBillInquiryFields(userInput[0])
                } else {
                    // When ayanCommonCallingStatus is null, the failure is dropped with nothing
                    // shown.
                    ayanCommonCallingStatus?.dispatchFail(failure)
                }
            }
        }
        val input = WaterBillInquiryInput(userInput[0])
        // Read once here, so the call made after a refresh uses the same base URL as a direct
        // call.
        val defaultBaseUrl = ayanApi.defaultBaseUrl
        // An invalid token is refreshed first; the call is then made once the refresh completes.
        if (!ayanApi.checkTokenValidation(ayanApi.getUserToken?.invoke()) && ayanApi.refreshToken != null) {
            // A refresh is tried only when a token exists; a null or empty token skips it and the
            // call is made directly below.
            if (!ayanApi.getUserToken?.invoke().isNullOrEmpty()) {
                ayanApi.refreshToken?.invoke(ayanApi.getUserToken?.invoke()) {
                    ayanApi.callSite(
                        object : TypeToken<BillInquiryOutput>() {},
                        ayanCallStatus,
                        "WaterBillInquiry",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here prevents a second call, because the refresh callback already
                // makes it.
                return
            }
        }
        ayanApi.callSite(
            object : TypeToken<BillInquiryOutput>() {},
            ayanCallStatus,
            "WaterBillInquiry",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    private fun getWaterBillInquiryFields(vararg userInput: String) {
        val ayanApi = ghabzinoApi
        val input = WaterBillInquiryGetFieldsInput(userInput[0])
        val ayanCallStatus = AyanCallStatus<WaterBillInquiryGetFieldsOutput> {
            success { output ->
                output.response?.parameters?.let {
                    WaterExtraInfoDialog(
                        mainActivity(),
                        userInput[0],
                        it.RegionName,
                        waterBillFields = it.WaterBillFields
                    ) {
                        // Repeats the main inquiry with the original id, not with anything the
                        // dialog returned.
                        onInquiryButtonClicked(userInput[0])
                    }.show()
                }
            }
            failure { failure ->
                ayanCommonCallingStatus?.dispatchFail(failure) ?: showMessage(failure.failureMessage)
            }
        }
        val defaultBaseUrl = ayanApi.defaultBaseUrl
        // An invalid token is refreshed first; the call is then made once the refresh completes.
        if (!ayanApi.checkTokenValidation(ayanApi.getUserToken?.invoke()) && ayanApi.refreshToken != null) {
            if (!ayanApi.getUserToken?.invoke().isNullOrEmpty()) {
                ayanApi.refreshToken?.invoke(ayanApi.getUserToken?.invoke()) {
                    ayanApi.callSite(
                        object : TypeToken<WaterBillInquiryGetFieldsOutput>() {},
                        ayanCallStatus,
                        "WaterBillInquiryGetFields",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                return
            }
        }
        ayanApi.callSite(
            object : TypeToken<WaterBillInquiryGetFieldsOutput>() {},
            ayanCallStatus,
            "WaterBillInquiryGetFields",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    /**
     * The setter ignores assignments, so the title always comes from product.
     */
    override var pageTitle: String
        get() = getFirstTabTitle(product)
        set(value) {}

    override val input1Hint: String
        get() = getProductFirstInputHint(product)

    override val input1InputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override fun onCreate() {
        super.onCreate()
        binding.input1Et.addTextWatcher {
            // This keeps the inquiry button disabled while the field is empty, which keeps
            // userInput[0] from being blank.
            binding.inquiryBtn.isEnabled = it.isNotEmpty()
        }
    }
}
