/*
 * Gas bill inquiry screen built on a one-input base fragment: the user picks one of two inquiry
 * modes from radio items, types or scans a number, and the inquiry button runs one of two API
 * calls. The chosen mode is held in the radio adapter, and setInquiryType keeps that selection and
 * the input hint in step when a radio item or history entry is picked. Each call registers a
 * success handler that opens the bill result screen with the response parameters. Before calling,
 * each call first refreshes the user token when it is invalid but present.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.RadioBtnItem
import ir.elrira.ghabzino.model.api.BillInquiryOutput
import ir.elrira.ghabzino.model.api.GasBillInquiryByBillIDInput
import ir.elrira.ghabzino.model.api.GasBillInquiryInput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.ui.adapter.RadioBtnItemsAdapter
import ir.elrira.ghabzino.ui.base.BaseOneInputFragment
import ir.elrira.ghabzino.ui.fragment.result.BillResultFragment
import utils.BillBarcodeParser as BarcodeDecoder
import unnamed.onTextChanged

class GasBillInquiryFragment : BaseOneInputFragment() {
    private val btnList: Array<RadioBtnItem> =
        arrayOf(
            RadioBtnItem("GasBillInquiryByBillID", "شناسه قبض", false),
            RadioBtnItem("GasBillInquiry", "کد اشتراک", true)
        )


    override val product: String
        get() = "GAS"
    override val hasRadioBtnLayout: Boolean
        get() = true
    override val radioBtnList: Array<RadioBtnItem>
        get() = btnList
    override val thirdHint: String
        get() = "استعلام با:"
    override fun hasMiniBarcodeScanner() = true

    override fun onBarcodeScanned(raw: String) {
        super.onBarcodeScanned(raw)
        try {
            // Only the decoded bill ID is written to the field; the second value from the parser
            // is ignored. A parse failure is shown to the user only if the exception carries a
            // message.
            BarcodeDecoder.parseBarcode(raw) { billId, _ ->
                binding.input1Et.setText(billId)
            }
        } catch (e: Exception) {
            e.message?.let { showMessage(it) }
        }
    }

    private fun setupActions() {
        binding.input1Et.onTextChanged {
            // The button is enabled only while the field holds text, so an empty input cannot
            // start an inquiry through it.
            binding.inquiryBtn.isEnabled = it.isNotEmpty()
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupActions()
    }

    /**
     * The title is recomputed from the product on every read, and the empty setter discards any
     * assignment.
     */
    override var pageTitle: String
        get() = getFirstTabTitle(product)
        set(value) {}

    override val input1Hint: String
        get() = getProductFirstInputHint(product)
    override val input1InputType: Int
        get() = InputType.TYPE_CLASS_NUMBER

    override fun onInquiryButtonClicked(vararg userInput: String) {
        // Any state other than the bill-ID key falls back to the subscription-code inquiry,
        // including a missing adapter or one of another type. Only the first input value is used.
        if ((binding.radioBtnRv.adapter as? RadioBtnItemsAdapter)?.getSelectedInquiryType() == "GasBillInquiryByBillID")
            gasBillInquiryByBillId(userInput[0])
        else
            gasBillInquiryByParticipateCode(userInput[0])
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        setInquiryType(inquiryHistory.type)
    }

    override fun onRadioBtnItemClicked(radioBtnItem: RadioBtnItem) {
        super.onRadioBtnItemClicked(radioBtnItem)
        setInquiryType(radioBtnItem.inquiryType)
    }

    private fun setInquiryType(inquiryType: String) {
        (binding.radioBtnRv.adapter as? RadioBtnItemsAdapter)?.setSelectedInquiryType(inquiryType)
        // Every type other than "GasBillInquiry" gets the bill-ID hint.
        binding.input1Et.hint = if (inquiryType == "GasBillInquiry") "کد اشتراک گاز"
        else "شناسه قبض گاز"
    }

    private fun gasBillInquiryByParticipateCode(participateCode: String) {
        val api = ghabzinoApi
        val input = GasBillInquiryInput(participateCode)
        // Only a success handler is set, and the response parameters may be null when passed to
        // the result screen.
        val status = AyanCallStatus<BillInquiryOutput> {
            success {
                mainActivity().start(BillResultFragment().apply { billOutput = it.response?.parameters })
            }
        }
        val baseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first and the call is made afterwards
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // With an invalid token that is null or empty, or with no refresher set, control falls
            // through to the direct call below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<BillInquiryOutput>() {},
                        status, "GasBillInquiry", input, null, true, null, baseUrl
                    )
                }
                // Returning here avoids a second request, since the refresh callback already
                // issues the call.
                return
            }
        }
        api.callSite(
            object : TypeToken<BillInquiryOutput>() {},
            status, "GasBillInquiry", input, null, true, null, baseUrl
        )
    }

    /**
     * Follows the same token and call flow as the subscription-code inquiry, differing only in the
     * input model and the "GasBillInquiryByBillID" endpoint name.
     */
    private fun gasBillInquiryByBillId(billId: String) {
        val api = ghabzinoApi
        val input = GasBillInquiryByBillIDInput(billId)
        val status = AyanCallStatus<BillInquiryOutput> {
            success {
                mainActivity().start(BillResultFragment().apply { billOutput = it.response?.parameters })
            }
        }
        val baseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first and the call is made afterwards
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<BillInquiryOutput>() {},
                        status, "GasBillInquiryByBillID", input, null, true, null, baseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            object : TypeToken<BillInquiryOutput>() {},
            status, "GasBillInquiryByBillID", input, null, true, null, baseUrl
        )
    }
}
