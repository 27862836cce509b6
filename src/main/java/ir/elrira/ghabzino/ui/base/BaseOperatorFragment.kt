/*
 * Base screen for buying a top-up product, adding operator selection to the phone-entry screen.
 * The cached operator list fills the selection rows. Once that list is available, typing a number
 * enables inquiry and highlights the operator derived from the digits. Picked contacts, history
 * items and row taps all go through handlePhoneEtTextChanges as well. On inquiry the user picks a
 * SIM type for the selected operator, a JSON product request is sent by getTopUpProductsList, and
 * the result is handed to the subclass through onTopUpProductsListReceived.
 */
package ir.elrira.ghabzino.ui.base

import android.view.View
import com.google.gson.reflect.TypeToken
import cache.ServerCache as ApiCache
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.OperatorType
import unnamed.OperatorListOutput as TopUpGetOperatorsListOutput
import ir.elrira.ghabzino.model.api.TopUpGetProductsListInput
import ir.elrira.ghabzino.model.api.TopUpGetProductsListOutput
import ir.elrira.ghabzino.model.api.TopUpGetProductsModel
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberInput
import ir.elrira.ghabzino.model.api.ValidatePhoneNumberOutput
import ir.elrira.ghabzino.model.api.getOperatorType
import ir.elrira.ghabzino.model.api.getOperatorTypeByName
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getOperatorSelectedIconBasedOnOperatorName
import ir.elrira.ghabzino.model.constant.getOperatorUnselectedIconBasedOnOperatorName
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.OptionsSelectionBottomSheet
import ir.elrira.whygoogle.helper.toJson
import unnamed.onTextChanged
import extensions.toKeyValueList

abstract class BaseOperatorFragment : BasePhoneFragment() {

    /**
     * Source of the operator list: both the selection rows and the SIM types offered at inquiry
     * come from its result.
     */
    abstract val operatorsCache: ApiCache<TopUpGetOperatorsListOutput>
    /**
     * Called only after a successful products-list call whose parameters are non-null. Title is
     * userInput[1] and inquiryCode is the selected row's inquiry type.
     */
    abstract fun onTopUpProductsListReceived(title: String, inquiryCode: String, result: TopUpGetProductsListOutput)

    override fun onCreate() {
        super.onCreate()
        setupActions()

        // Every operator becomes an unselected row, so nothing is highlighted until
        // handlePhoneEtTextChanges picks one.
        operatorsCache.getApiResult { resp ->
            selectionList = resp.operatorList.map {
                SelectionItem(
                    it.name,
                    it.name.getOperatorUnselectedIconBasedOnOperatorName(),
                    it.name.getOperatorSelectedIconBasedOnOperatorName(),
                    false
                )
            }.toTypedArray()
        }
    }

    override val input1Hint: String
        get() = product.getProductFirstInputHint()

    override val hasSelectionLayout: Boolean
        get() = true

    override fun getToolbarAction() {
        super.getToolbarAction()
        // The help content is chosen by the product's inquiry type.
        HelpBottomSheet(mainActivity(), product.getProductInquiryType()).show()
    }


    /**
     * The title is always derived from product, and assigned values are discarded.
     */
    override var pageTitle: String
        get() = "خرید ${product.getProductShowName()}"
        set(value) {}

    override val thirdHint: String
        get() = "انتخاب اپراتور(در صورت ترابرد)"


    /**
     * Validates a picked contact number as a MOBILE number. On success it writes area code plus
     * local number back into the phone field. Only the success branch is handled here.
     */
    private fun getPhoneNumberInfo(number: String) {
        val api = ghabzinoApi2
        val input = ValidatePhoneNumberInput(number, "MOBILE")
        val status = AyanCallStatus<ValidatePhoneNumberOutput> {
            success {
                it.response?.parameters?.let { parameters ->
                    binding.phoneEt.setText(parameters.AreaCode + parameters.LocalNumber)
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh completes
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // With an empty or missing token no refresh is attempted, and execution falls through
            // to the plain call below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<ValidatePhoneNumberOutput>() {},
                        status, "ValidatePhoneNumber", input, null, true, null, defaultBaseUrl
                    )
                }
                // Returning here keeps the request from being sent a second time by the call
                // below.
                return
            }
        }
        api.callSite(
            object : TypeToken<ValidatePhoneNumberOutput>() {},
            status, "ValidatePhoneNumber", input, null, true, null, defaultBaseUrl
        )
    }

    override fun showHelpIcon(): Boolean {
        return true
    }

    override fun onContactPicked(number: String) {
        getPhoneNumberInfo(number)
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        // Moves focus to the city-code field when the view is prepared for showing.
        accessViews(FocusCityCodeAction)
    }

    /**
     * The phone listener is registered only once the operator list result arrives. Example: typing
     * 091 (three characters) enables the inquiry button and highlights the row matching the type
     * getOperatorType derives from those digits.
     */
    private fun setupActions() {
        operatorsCache.getApiResult { operatorsListResponse ->
            binding.phoneEt.onTextChanged {
                binding.inquiryBtn.isEnabled = it.length >= 3
                val operatorType = it.getOperatorType()
                handlePhoneEtTextChanges(operatorType)
            }
        }
    }

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)
        // The tapped row's inquiry type is mapped back to an OperatorType and goes through the
        // same selection logic as typed numbers.
        val operatorType = selectionItem.inquiryType.getOperatorTypeByName()
        handlePhoneEtTextChanges(operatorType)
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        with(binding) {
            phoneEt.setText(inquiryHistory.valueShowName)
            // first throws when the stored value has no Operator key. A null operator value is
            // passed on as a null type.
            val operator = inquiryHistory.value.toKeyValueList().first { it.key == "Operator" }.value
            val operatorType = operator?.getOperatorTypeByName()
            handlePhoneEtTextChanges(operatorType)
        }
    }

    /**
     * Clears every row, then selects the first row whose name maps to type, so at most one row is
     * selected; with no match all stay cleared. The adapter is refreshed afterwards so the icons
     * follow the flags.
     */
    fun handlePhoneEtTextChanges(type: OperatorType?) {
        for (item in selectionList) {
            item.selected = false
        }
        selectionList.firstOrNull { it.inquiryType.getOperatorTypeByName() == type }?.let {
            it.selected = true
        }
        accessViews(NotifyAdapterChanged)
    }

    /**
     * Uses userInput[1] as both the title and the request value, so callers must pass at least two
     * values. The selected row is read again inside each callback.
     */
    override fun onInquiryButtonClicked(vararg userInput: String) {
        // Null when no row is selected, which leads to the prompt below just as an empty inquiry
        // type does.
        val selectedOperatorName = selectionList.firstOrNull { it.selected }
        if (selectedOperatorName?.inquiryType.isNullOrEmpty()) {
            showMessage("لطفا اپراتور خود را انتخاب کنید.")
        } else operatorsCache.getApiResult { operatorsListResponse ->
            val simTypes = operatorsListResponse.operatorList.firstOrNull {
                // The selected row's inquiry type is matched against operator names to find that
                // operator's SIM types.
                it.name == selectionList.first { it.selected }.inquiryType
            }?.simTypes

            // No matching operator or null simTypes means no sheet is shown and nothing is sent.
            simTypes?.let {
                OptionsSelectionBottomSheet(
                    mainActivity(),
                    "نوع سیم کارت خود را انتخاب کنید.",
                    it
                ) {
                    // A null choice sends nothing. Example: product CHARGE builds a TopUpCharge
                    // request, and any other product builds TopUpInternetPackage, with the SIM
                    // type name and userInput[1].
                    it?.let { selectedSimType ->
                        getTopUpProductsList(
                            userInput[1],
                            selectionList.first { it.selected }.inquiryType,
                            TopUpGetProductsModel(
                                if (product == "CHARGE") "TopUpCharge" else "TopUpInternetPackage",
                                selectionList.first { it.selected }.inquiryType,
                                selectedSimType.name,
                                userInput[1]
                            ).toJson()
                        )
                    }
                }.show()
            }
        }
    }

    /**
     * Sends the JSON request built at inquiry time and forwards the parsed parameters to
     * onTopUpProductsListReceived. Responses without parameters are dropped.
     */
    fun getTopUpProductsList(title: String, inquiryCode: String, data: String) {
        val api = ghabzinoApi2
        val input = TopUpGetProductsListInput(data)
        val status = AyanCallStatus<TopUpGetProductsListOutput> {
            success {
                it.response?.parameters?.let { getProductsListOutput ->
                    onTopUpProductsListReceived(title, inquiryCode, getProductsListOutput)
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh completes
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // As in getPhoneNumberInfo, an empty token skips the refresh and the request is sent
            // directly below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<TopUpGetProductsListOutput>() {},
                        status, "TopUpGetProductsList", input, null, true, null, defaultBaseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            object : TypeToken<TopUpGetProductsListOutput>() {},
            status, "TopUpGetProductsList", input, null, true, null, defaultBaseUrl
        )
    }
}
