/*
 * Drives a mobile bill inquiry screen on top of BasePhoneFragment. As the phone number changes,
 * its prefix picks one of three operator entries, highlights that entry and updates the endpoint
 * and the button text. Operator taps, history picks and contact picks all go through the same
 * update path. A picked contact is first sent to the server for validation, and the returned
 * number is written into the field. The inquiry button sends the number to the last stored
 * endpoint and opens a result screen. Both network calls refresh an expired token before the
 * request is sent.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.view.View
import com.google.gson.reflect.TypeToken
import unnamed.onTextChanged as observeTextChanges
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.CommunicationBillInquiryOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.MobileBillInquiryInput
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberInput
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberOutput
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.model.constant.getProductInquiryButtonText
import ir.elrira.ghabzino.ui.base.BasePhoneFragment
import ir.elrira.ghabzino.ui.fragment.result.CommunicationBillResultFragment
import ir.elrira.whygoogle.helper.f
import unnamed.AnalyticsLogger

class MobileBillInquiryFragment : BasePhoneFragment() {

    /**
     * Endpoint name for the next inquiry. It is only overwritten when getEndPointByInquiryType
     * returns non-null, so it keeps the previous operator's value when the number stops matching a
     * prefix.
     */
    private var endpoint = ""

    /**
     * Each inquiryType string is the key matched against number prefixes, analytics events and
     * endpoint lookup. The selected flags change only through handlePhoneEtTextChanges.
     */
    override var selectionList: Array<SelectionItem> = arrayOf(
        SelectionItem("MCIMobileBillInquiry", R.drawable.ic_mci_unselected, R.drawable.ic_mci_selected, false),
        SelectionItem("MtnMobileBillInquiry", R.drawable.ic_irancell_unselected, R.drawable.ic_irancell_selected, false),
        SelectionItem("RightelMobileBillInquiry", R.drawable.ic_rightel_unselected, R.drawable.ic_rightel_selected, false)
    )

    /**
     * Sends the contact number with type MOBILE to ValidatePhoneNumber through ghabzinoApi2. On
     * success, areaCode and localNumber are joined into phoneEt, and the field's text listener
     * then chooses the operator. A null parameters object leaves the field unchanged.
     */
    private fun getPhoneNumberInfo(phoneNumber: String) {
        val api = ghabzinoApi2
        val input = ValidatePhoneNumberInput(
            PhoneNumber = phoneNumber,
            Type = "MOBILE"
        )
        val status = AyanCallStatus<ValidatePhoneNumberOutput> {
            success {
                val output = it.response?.parameters
                if (output != null) {
                    binding.phoneEt.setText(output.areaCode + output.localNumber)
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first and the call is made once the refresh completes
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // When the token is invalid but no user token is stored, this branch is skipped and
            // the direct call below runs instead.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<ValidatePhoneNumberOutput>() {}, status, "ValidatePhoneNumber", input,
                        null, true, null, defaultBaseUrl
                    )
                }
                // Returning here stops the direct call below, so the request is sent once, from
                // the refresh callback.
                return
            }
        }
        api.callSite(
            object : TypeToken<ValidatePhoneNumberOutput>() {}, status, "ValidatePhoneNumber", input,
            null, true, null, defaultBaseUrl
        )
    }

    /**
     * Clears every flag first, so a null or unknown type leaves nothing highlighted. first() is
     * reached only for the three known types, so a match always exists.
     */
    private fun handlePhoneEtTextChanges(inquiryType: String?) {
        selectionList.forEach { it.selected = false }
        if (inquiryType in setOf(
                "MCIMobileBillInquiry",
                "MtnMobileBillInquiry",
                "RightelMobileBillInquiry"
            )
        ) selectionList.first { it.inquiryType == inquiryType }.selected = true

        accessViews {
            recyclerView.adapter?.notifyDataSetChanged()
            inquiryType?.getEndPointByInquiryType()?.let { endpoint = it }
            // With no matching operator the text falls back to the MOBILE product. For example,
            // 0912 gives the MCI button text, while 0800 gives the generic MOBILE text.
            inquiryButton.text =
                (if (inquiryType != null && inquiryType in setOf("MCIMobileBillInquiry", "MtnMobileBillInquiry", "RightelMobileBillInquiry"))
                    inquiryType
                else "MOBILE").getProductInquiryButtonText()
        }
    }

    private fun setupActions() {
        binding.phoneEt.observeTextChanges { text ->
            binding.inquiryButton.isEnabled = text.length >= 3
            handlePhoneEtTextChanges(
                when {
                    // Branches are checked in order, and each accepts both the 09x and the +989x
                    // forms. For example, +98935 maps to MtnMobileBillInquiry and 0915 maps to
                    // MCIMobileBillInquiry.
                    text.startsWith("091") || text.startsWith("099") ||
                            text.startsWith("+9891") || text.startsWith("+9899") -> "MCIMobileBillInquiry"
                    text.startsWith("093") || text.startsWith("090") ||
                            text.startsWith("+9893") || text.startsWith("+9890") -> "MtnMobileBillInquiry"
                    text.startsWith("092") || text.startsWith("+9892") -> "RightelMobileBillInquiry"
                    else -> null
                }
            )
        }
    }

    override val input1Hint: String
        get() = product.getProductFirstInputHint()

    override val thirdHint: String
        get() = "انتخاب اپراتور(در صورت ترابرد)"

    /**
     * The setter discards assignments, so the title always follows product.
     */
    override var pageTitle: String
        get() = product.getFirstTabTitle()
        set(_) {}

    override val product: String
        get() = "MOBILE"

    override val hasSelectionLayout: Boolean
        get() = true

    override fun onContactPicked(number: String) {
        getPhoneNumberInfo(number)
    }

    override fun onCreate() {
        super.onCreate()
        setupActions()
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        accessViews {
            cityCodeEt.f()
        }
    }

    /**
     * userInput[1] is taken as the phone number, so at least two values must be passed. The
     * endpoint is read once here, so a refresh callback uses the value from the moment of the
     * click.
     */
    override fun onInquiryButtonClicked(vararg userInput: String) {
        val api = ghabzinoApi
        val inquiryEndpoint = endpoint
        val input = MobileBillInquiryInput(
            userInput[1],
            if (inquiryEndpoint == "MtnMobileBillInquiry") "Debt" else null
        )
        val status = AyanCallStatus<CommunicationBillInquiryOutput> {
            success {
                val output = it.response?.parameters
                mainActivity().start(
                    CommunicationBillResultFragment().apply {
                        // output may be null when the response carries no parameters; it is passed
                        // on as is.
                        communicationBillOutput = output
                        attachedProduct = this@MobileBillInquiryFragment.product
                    })
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first and the call is made once the refresh completes
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<CommunicationBillInquiryOutput>() {}, status, inquiryEndpoint, input,
                        null, true, null, defaultBaseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            object : TypeToken<CommunicationBillInquiryOutput>() {}, status, inquiryEndpoint, input,
            null, true, null, defaultBaseUrl
        )
    }

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)
        // Logs an operator-specific analytics event before the shared selection update.
        when (selectionItem.inquiryType) {
            "MCIMobileBillInquiry" -> AnalyticsLogger.SendEvent("mci_selected")
            "RightelMobileBillInquiry" -> AnalyticsLogger.SendEvent("rightel_selected")
            "MtnMobileBillInquiry" -> AnalyticsLogger.SendEvent("irancell_selected")
        }
        handlePhoneEtTextChanges(selectionItem.inquiryType)
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        binding.phoneEt.setText(inquiryHistory.value)
        // The stored history type is applied after the text is set, so it decides the operator
        // even if the text listener picked a different one.
        handlePhoneEtTextChanges(inquiryHistory.type)
    }
}
