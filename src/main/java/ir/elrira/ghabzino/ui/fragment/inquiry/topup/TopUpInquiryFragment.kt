package ir.elrira.ghabzino.ui.fragment.inquiry.topup

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseMobileInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.networking.simpleCallTopUpGetProductsList

import unnamed.BillAnalyticsHelper
import unnamed.Inquiry
import unnamed.JsonConverter
import unnamed.Operator
import unnamed.OperatorListOutput
import unnamed.OperatorsCache
import unnamed.ProductCatalog
import unnamed.SingleSelectionItem
import unnamed.ServiceLineNumberInput as TopUpGetProductsListInput
import unnamed.TopUpGetProductsModel
import ir.elrira.whygoogle.helper.changeVisibility
import unnamed.getSelectedKey

/**
 * Shared inquiry flow. Subclasses supply the operators cache, the product and the result screen.
 * The flow is: pick an operator, resolve the SIM type, fetch products, then open the result
 * screen.
 */
abstract class TopUpInquiryFragment : BaseMobileInputFragment(), AnalyticsEvents.TopUpEvents {

    /**
     * Set only by a history item click. It is never cleared here, so it is forwarded later only
     * when its lineNumber matches the inquired number.
     */
    var inquiryHistory: Inquiry? = null
        private set
    /**
     * Empty until an operator is confirmed in handleInquiryButtonClicked. It is assigned there
     * before any analytics event or product request reads it.
     */
    var selectedProductByOperatorNameForReportEvent: String = ""
        private set

    abstract fun onTopUpProductsListReceived(
        mobileNumber: String,
        operatorName: String,
        simType: String,
        products: ProductCatalog
    )

    abstract fun getOperatorsCache(): OperatorsCache

    override fun onCreate() {
        super.onCreate()
        // The operator selector is filled from the cache as soon as the fragment is created.
        getOperatorsList()
    }

    private fun getOperatorsList() {
        getOperatorsCache().getApiResult {
            handleOperatorsList(this, it)
        }
    }

    override fun onInquiryButtonClicked(mobileNumbers: List<String>) {
        // This tag is matched against Operator.inquiryType in handleInquiryButtonClicked. Until the
        // operator list has come the selector has no items, and the operator picked for the number
        // (or forced) stands in.
        val selectedOperatorName = mainContentViewBinding.iconSelection.getSelectedKey() ?: selectedInquiryType
        with(mainContentViewBinding.operatorInput.operatorError) {
            // With no operator chosen, only the error text is shown and no request is made.
            if (selectedOperatorName == null) {
                changeVisibility(true)
                text = "لطفا اپراتور خود را انتخاب کنید."
            } else {
                changeVisibility(false)
                text = null
                // The cache is read again on each click, so the lookup uses whatever list it
                // currently holds.
                getOperatorsCache().getApiResult {
                    handleInquiryButtonClicked(
                        selectedOperatorName,
                        this@TopUpInquiryFragment,
                        mobileNumbers,
                        it
                    )
                }
            }
        }

    }

    override fun onInquiryHistoryItemClicked(inquiryHistoryItem: Inquiry) {
        super.onInquiryHistoryItemClicked(inquiryHistoryItem)
        inquiryHistory = inquiryHistoryItem
        // Maps the history operator name to the selector's inquiryType tag. Any unknown name
        // passes "" to changeSelectedOperator.
        val operatorInquiryType = when (inquiryHistoryItem.operator) {
            "Rightel" -> "RightelMobileBillInquiry"
            "Irancell" -> "MtnMobileBillInquiry"
            "MCI" -> "MCIMobileBillInquiry"
            "Irancell_TDLTE" -> "IrancellTDLTE"
            else -> ""
        }
        changeSelectedOperator(operatorInquiryType)
    }

    override fun reportConfirmSimTypeEvent(
        operatorName: String,
        abbreviation: ProductEventNameAbbreviation,
        phoneNumber: Array<String>?
    ) {
        BillAnalyticsHelper.reportConfirmSimType(
            operatorName,
            abbreviation,
            phoneNumber
        )
    }

    override fun reportBuyAgainTopUpEvent(abbreviation: ProductEventNameAbbreviation) {
        BillAnalyticsHelper.reportBuyAgainTopUp(abbreviation)
    }

    override fun reportPreBillFailEvent(
        abbreviation: ProductEventNameAbbreviation,
        dateTimeStamp: Long?,
        failText: String?,
        phoneNumber: String?,
        price: String?,
        operatorName: String?,
        events: Array<String>?
    ) {
        BillAnalyticsHelper.reportPreBillFail(
            abbreviation,
            dateTimeStamp,
            failText,
            phoneNumber,
            price,
            operatorName,
            events
        )
    }

    override fun reportPreBillSuccessEvent(
        abbreviation: ProductEventNameAbbreviation,
        price: Long?,
        phoneNumber: String?,
        operatorName: String?,
        events: Array<String>?
    ) {
        BillAnalyticsHelper.reportPreBillSuccess(
            abbreviation,
            price,
            phoneNumber,
            operatorName,
            events
        )
    }


    /**
     * Open so the roaming subclass can use its own endpoint. A null selectedSimTypeName sends the
     * operator's first SIM type, or "" if it has none.
     */
    open fun getTopUpProductList(mobileNumber: String, operator: Operator, service: String, selectedSimTypeName: String?) {
        ghabzinoApiServer1.simpleCallTopUpGetProductsList(
            TopUpGetProductsListInput(
                JsonConverter.toJson(
                    TopUpGetProductsModel(
                        service = service,
                        operatorName = operator.name,
                        simType = selectedSimTypeName ?: operator.simTypes.firstOrNull()?.name.orEmpty(),
                        mobileNumber = mobileNumber
                    )
                )
            )
        ) {
            // The callback applies the same fallback, so the result screen gets the SIM type that
            // was actually sent.
            handleTopUpProductList(operator, selectedSimTypeName, this, mobileNumber, it)
        }
    }

    /**
     * simTypeName is only reported. selectedSimTypeName is what gets sent, and null means the
     * first SIM type.
     */
    private fun onSimTypeSelected(
        mobileNumber: String,
        operator: Operator,
        service: String,
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        simTypeName: String,
        selectedSimTypeName: String?
    ) {
        // The confirm event is reported before the product request starts.
        reportConfirmSimTypeEvent(
            simTypeName,
            productEventNameAbbreviation,
            arrayOf(selectedProductByOperatorNameForReportEvent)
        )
        getTopUpProductList(mobileNumber, operator, service, selectedSimTypeName)
    }

    companion object {

        private fun handleTopUpProductList(
            operatorList: Operator,
            selectedSimType: String?,
            inquiryFragment: TopUpInquiryFragment,
            mobileNumber: String,
            products: ProductCatalog?
        ) {
            // A null catalog ends the flow silently, with no navigation and no error shown.
            products?.let {
                with(inquiryFragment) {
                    onTopUpProductsListReceived(
                        mobileNumber,
                        operatorList.name,
                        selectedSimType ?: operatorList.simTypes.firstOrNull()?.name.orEmpty(),
                        it
                    )
                }
            }
        }


        /**
         * Builds one unselected item per operator, in the order the cache returns them.
         */
        private fun handleOperatorsList(fragment: TopUpInquiryFragment, it: OperatorListOutput) {
            fragment.initSingleSelectionItemView(
                it.operatorList.map { operator ->
                    SingleSelectionItem(
                        null,
                        operator.iconOn,
                        operator.iconOff,
                        false,
                        operator.inquiryType,
                        operator.icon,
                        operator.name
                    )
                }.toList()
            )
        }


        private fun handleInquiryButtonClicked(
            selectedOperatorName: String,
            fragment: TopUpInquiryFragment,
            mobileNumbers: List<String>,
            operatorsList: OperatorListOutput
        ) {
            // If no operator's inquiryType matches the selected tag, nothing happens.
            operatorsList.operatorList.find {
                it.inquiryType == selectedOperatorName
            }?.let { operator ->
                with(fragment) {
                    hideKeyboard()
                    // Only the first number is used. An empty list sends "".
                    val mobileNumber = mobileNumbers.firstOrNull().orEmpty()
                    // Any product not named "CHARGE" is sent as "TopUpInternetPackage".
                    val service =
                        if (product.name == "CHARGE") "TopUpCharge" else "TopUpInternetPackage"
                    // Must be set before reportStartEvent and onSimTypeSelected, because both
                    // read it.
                    selectedProductByOperatorNameForReportEvent =
                        operator.getProductEventName(product.name)
                    val productEventNameAbbreviation = product.eventNameAbbreviation
                    reportStartEvent(
                        productEventNameAbbreviation,
                        arrayOf(selectedProductByOperatorNameForReportEvent),
                        null,
                        inquiryHistoryItem?.ID
                    )
                    // With a single SIM type there is no prompt. Passing null makes the request
                    // fall back to that first type.
                    if (operator.simTypes.size == 1) {
                        onSimTypeSelected(
                            mobileNumber,
                            operator,
                            service,
                            productEventNameAbbreviation,
                            operator.simTypes.firstOrNull()?.name.orEmpty(),
                            null
                        )
                    } else {
                        // Ask for the SIM type unless the selected history item already has one
                        if (inquiryHistoryItem?.simType.isNullOrEmpty()) {
                            // A null pick from the sheet sends "" as the SIM type, not the
                            // first-type fallback.
                            SimpleDataItemsBottomSheet(
                                mainActivity,
                                "انتخاب نوع سیم\u200cکارت",
                                "نوع سیم\u200cکارت خود را انتخاب کنید.",
                                operator.simTypesAsSimpleData
                            ) { simCardData, _, _ ->
                                onSimTypeSelected(
                                    mobileNumber,
                                    operator,
                                    service,
                                    productEventNameAbbreviation,
                                    simCardData?.tag.orEmpty(),
                                    simCardData?.tag.orEmpty()
                                )
                            }.show()
                        } else {
                            // The history entry's SIM type is reused for both reporting and the
                            // request.
                            onSimTypeSelected(
                                mobileNumber,
                                operator,
                                service,
                                productEventNameAbbreviation,
                                inquiryHistoryItem?.simType.orEmpty(),
                                inquiryHistoryItem?.simType.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }


}
