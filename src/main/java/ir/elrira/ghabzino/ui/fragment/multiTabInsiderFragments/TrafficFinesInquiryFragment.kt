/*
 * Runs a traffic-fines inquiry by barcode, with a selector between car and motorcycle fines. On
 * creation the car item is chosen, and every selection or history pick goes through
 * handleInquiryTypeChanges, which stores the endpoint and button text. The button reads the cached
 * Rahvar basic info. If Sakha login is on, it looks up stored credentials for the barcode: with
 * none it opens the login screen, and otherwise it sends a V3 request. If Sakha login is off, it
 * sends the barcode alone. Both request paths refresh an invalid token before calling.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import android.text.InputType
import com.google.gson.reflect.TypeToken
import unnamed.addTextWatcher
import manager.LockManager
import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryInput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryOutput
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryV3Input
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getFirstTabTitle
import ir.elrira.ghabzino.model.constant.getProductFirstInputHint
import ir.elrira.ghabzino.model.constant.getProductInquiryButtonText
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.ui.base.BaseOneInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.login.SakhaLoginFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultFragment
import ir.elrira.whygoogle.helper.b_2
import unnamed.AnalyticsLogger

class TrafficFinesInquiryFragment : BaseOneInputFragment() {

    override val hasSelectionLayout: Boolean get() = true
    /**
     * Holds exactly two items, with the car item flagged selected at start;
     * handleInquiryTypeChanges later clears and resets these flags.
     */
    override var selectionList: Array<SelectionItem> = arrayOf(
        SelectionItem(
            "TrafficFinesInquiry",
            R.drawable.ic_car, R.drawable.ic_car_colored, true
        ),
        SelectionItem(
            "MotorTrafficFinesInquiry",
            R.drawable.ic_motor, R.drawable.ic_motor_colored,
            false
        )
    )

    /**
     * The setter discards its value, so the title is always derived from product.
     */
    override var pageTitle: String
        get() = getFirstTabTitle(product)
        set(value) {}
    override val product: String get() = "TRAFFIC_FINES_BY_BARCODE"

    override val thirdHint: String get() = "انتخاب نوع وسیله نقلیه"
    override val input1Hint: String
        get() = getProductFirstInputHint(product)

    override val input1InputType: Int get() = InputType.TYPE_CLASS_NUMBER

    override fun showHelpIcon(): Boolean = true
    override fun hasMiniBarcodeScanner(): Boolean = true

    override fun getToolbarAction() {
        super.getToolbarAction()
        HelpBottomSheet(mainActivity(), getProductInquiryType(product)).show()
    }

    /**
     * Writing the scanned text into the field fires the watcher from setupActions, so a long
     * enough code enables the button without typing.
     */
    override fun onBarcodeScanned(raw: String) {
        super.onBarcodeScanned(raw)
        binding.input1Et.setText(raw)
    }

    private fun setupActions() {
        binding.input1Et.addTextWatcher {
            // The button is enabled only at seven or more characters: six digits keep it disabled
            // and seven enable it.
            binding.inquiryButton.isEnabled = it.isNotEmpty() && it.length >= 7
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupActions()
        // Runs the car selection at startup so the endpoint and button text are set before the
        // first click; first() would throw if no item had this type.
        onSelectionItemClicked(selectionList.first { it.inquiryType == "TrafficFinesInquiry" })
    }

    /**
     * Stays empty until handleInquiryTypeChanges maps an inquiry type; an unmapped type leaves the
     * previous value in place.
     */
    private var endpoint = ""

    // With Sakha login enabled, the V3 endpoints are used instead of the plain ones
    private fun resolveEndPoint(endpoint: String, callback: (String) -> Unit) {
        // A value of "MotorTrafficFinesInquiry" maps to its V3 variant, and any other value,
        // including an empty endpoint, maps to "TrafficFinesInquiryV3".
        cache.rahvarBasicInfo.getApiResult {
            callback(
                if (it.enableSakhaLogin) {
                    if (endpoint == "MotorTrafficFinesInquiry") "MotorTrafficFinesInquiryV3" else "TrafficFinesInquiryV3"
                } else endpoint
            )
        }
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {

        // userInput[0] is the typed or scanned barcode, and every branch below keys on it.
        cache.rahvarBasicInfo.getApiResult { basicInfoOutput ->

            if (basicInfoOutput.enableSakhaLogin) {
                // Looks for stored Sakha credentials whose barcode exactly equals the input.
                val memoryResult =
                    LockManager.getSakhaUsers().firstOrNull { it.barcode == userInput[0] }
                if (memoryResult == null) {

                    val fragment = SakhaLoginFragment()

                    // The login screen is handed the barcode, the resolved endpoint and the basic
                    // info; navigation follows without waiting inside this callback.
                    resolveEndPoint(endpoint) { endPoint ->

                        fragment.apply {
                            this.barcode = userInput[0]
                            this.endpoint = endPoint
                            getRahvarBasicInfoOutput = basicInfoOutput
                        }

                    }

                    navigateTo(fragment)
                    return@getApiResult
                }

                resolveEndPoint(endpoint) { endPoint ->
                    val api = ghabzinoApi
                    // The barcode matched the non-null input, so the `!!` cannot fail here; the
                    // stored user name and password travel with it.
                    val input = TrafficFinesInquiryV3Input(
                        memoryResult.barcode!!,
                        memoryResult.userName,
                        memoryResult.password
                    )
                    val callback = AyanApiCallback<TrafficFinesInquiryOutput>().apply {
                        // Turning off the shared failure handling lets the failure block below
                        // decide per code and forward only the codes it does not handle.
                        useCommonFailureCallback = false
                        success { output ->
                            with(mainActivity()) {
                                navigateTo(
                                    TrafficFinesResultFragment().apply {
                                        result = output
                                        attachedProduct = "TRAFFIC_FINES_BY_BARCODE"
                                    })
                            }
                        }
                        failure { failure ->
                            if (failure.failureCode == "GE1M50") {
                                // Forget the stored login of this barcode and ask for it again
                                b_2.g {
                                    // Reloads the stored list, drops the first entry for this
                                    // barcode and saves the list, even when no entry was found,
                                    // before the login screen reopens.
                                    val memoryModifiedList = LockManager.getSakhaUsers()
                                    val candidate =
                                        memoryModifiedList.firstOrNull { it.barcode == userInput[0] }
                                    if (candidate != null) memoryModifiedList.remove(candidate)
                                    LockManager.saveSakhaUsers(memoryModifiedList)
                                    val fragment = SakhaLoginFragment()

                                    fragment.apply {
                                        this.barcode = userInput[0]
                                        this.endpoint = endPoint
                                        getRahvarBasicInfoOutput = basicInfoOutput
                                    }

                                    navigateTo(fragment)

                                }
                            } else {
                                // Any failure code other than "GE1M50" goes to the API's shared
                                // status handler instead.
                                ghabzinoApi.commonCallStatus?.dispatchFail(failure)
                            }
                        }
                    }
                    // Adapts the raw call status to the callback above: each event reaches
                    // ayanCommonCallingStatus only when the callback's matching flag is set, then
                    // the callback itself runs.
                    val status = AyanCallStatus<TrafficFinesInquiryOutput> {
                        success {
                            if (callback.useCommonSuccessCallback)
                                ayanCommonCallingStatus?.dispatchSuccess(it)
                            // The success callback gets the response parameters, which may be
                            // null.
                            callback.successCallback.invoke(it.response?.parameters)
                        }
                        failure {
                            if (callback.useCommonFailureCallback)
                                ayanCommonCallingStatus?.dispatchFail(it)
                            callback.failureCallback.invoke(it)
                        }
                        changeStatus {
                            if (callback.useCommonChangeStatusCallback)
                                ayanCommonCallingStatus?.dispatchChangeStatus(it)
                            callback.changeStatusCallback.invoke(it)
                        }
                    }
                    val defaultBaseUrl = api.defaultBaseUrl
                    // An invalid token is refreshed first and the request is sent afterwards
                    if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                        // With a null or empty token the refresh is skipped and the request below
                        // goes out unchanged.
                        if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                            api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                                api.callSite(
                                    object : TypeToken<TrafficFinesInquiryOutput>() {},
                                    status, endPoint, input, null, true, null, defaultBaseUrl
                                )
                            }
                            // Returning here keeps the request from being sent twice, since the
                            // refresh callback already sends it.
                            return@resolveEndPoint
                        }
                    }
                    api.callSite(
                        object : TypeToken<TrafficFinesInquiryOutput>() {},
                        status, endPoint, input, null, true, null, defaultBaseUrl
                    )
                }
                return@getApiResult
            }

            val api = ghabzinoApi
            // Captures the endpoint now so a type change before a delayed token refresh finishes
            // does not alter the request.
            val currentEndpoint = endpoint
            // Without Sakha login only the barcode is sent.
            val input = TrafficFinesInquiryInput(userInput[0])
            val status = AyanCallStatus<TrafficFinesInquiryOutput> {
                success {
                    val parameter = it.response?.parameters
                    with(mainActivity()) {
                        navigateTo(
                            TrafficFinesResultFragment().apply {
                                result = parameter
                                // Passes the fragment's product, which is the same product string
                                // the V3 path sets by hand.
                                attachedProduct = this@TrafficFinesInquiryFragment.product
                            })
                    }
                }
            }
            val defaultBaseUrl = api.defaultBaseUrl
            // An invalid token is refreshed first and the request is sent afterwards
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(
                            object : TypeToken<TrafficFinesInquiryOutput>() {},
                            status, currentEndpoint, input, null, true, null, defaultBaseUrl
                        )
                    }
                    return@getApiResult
                }
            }
            api.callSite(
                object : TypeToken<TrafficFinesInquiryOutput>() {},
                status, currentEndpoint, input, null, true, null, defaultBaseUrl
            )
        }


    }

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)

        // Logs one analytics event per vehicle type; any other type logs nothing.
        when (selectionItem.inquiryType) {
            "MotorTrafficFinesInquiry" ->
                AnalyticsLogger.logEvent("motor_selected")
            "TrafficFinesInquiry" ->
                AnalyticsLogger.logEvent("car_selected")
        }

        handleInquiryTypeChanges(selectionItem.inquiryType)
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        // Applies the history entry's type so the selector, endpoint and button text match the
        // restored inquiry.
        handleInquiryTypeChanges(inquiryHistory.type)
    }

    private fun handleInquiryTypeChanges(inquiryType: String?) {
        // All flags are cleared first, so a null or unknown type leaves nothing selected, while
        // the two known types mark exactly one item.
        selectionList.forEach { it.selected = false }

        when (inquiryType) {
            "TrafficFinesInquiry", "MotorTrafficFinesInquiry" -> {
                selectionList.first { selectionItem ->
                    selectionItem.inquiryType == inquiryType
                }.selected = true
            }
        }

        // The adapter is told to redraw the whole list so every item shows its new flag.
        binding.selectionRv.adapter?.notifyDataSetChanged()

        inquiryType?.let { type ->
            getEndPointByInquiryType(type)?.let {
                endpoint = it
            }
        }
        // A null type sets the button text to null, whereas a known type gets its product-specific
        // label.
        binding.inquiryButton.text = inquiryType?.let { type ->
            getProductInquiryButtonText(type)
        }
    }

}
