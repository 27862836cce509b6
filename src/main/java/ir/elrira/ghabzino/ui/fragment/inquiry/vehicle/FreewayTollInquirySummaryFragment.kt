/*
 * Entry screen for the freeway toll inquiry by car plate. On a click it resolves the plate from a
 * selected history item or from the typed text, then opens a bottom sheet to choose a summary or a
 * detailed inquiry. The summary path calls the summary inquiry and opens its result screen. The
 * detailed path opens FreewayTollInquiryDetailedFragment and sets it to auto-click when both the
 * mobile number and national ID are already known. The history selection flags are shared with the
 * base class and are cleared on back navigation and when the sheet detaches, so a later click does
 * not reuse a stale item.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.bottomSheet.SelectFreewayTollInquiryTypeBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SupportedFreewaysBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollResultFragment
import ir.elrira.networking.callFreewayTollBillInquiry
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.PlateNumberInput as FreewayTollBillInquiryInput
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.Inquiry
import unnamed.ProductModel
import unnamed.fetchAppConfig

class FreewayTollInquirySummaryFragment : FreewayTollInquiryFragment() {

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("FREEWAY_TOLL", mainActivity)

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(InputTextChanges(InputType.CarPlate, afterTextChangedCallback = { carPlateTextChange(it) }))

    /**
     * The button is enabled only when the parsed plate reports itself as filled.
     */
    private fun carPlateTextChange(it: String) {
        handleInquiryBtnEnable(CarPlateNumber.createFromString(it).isCarPlateFilled())
    }

    /**
     * Clears any history selection on return, so the next click uses the typed plate.
     */
    override fun onBackToFragment() {
        super.onBackToFragment()
        isInquiryHistoryItemClicked = false
        inquiryHistoryItem = null
    }

    override fun onExtraOptionClicked() {
        super.onExtraOptionClicked()
        // The config is fetched on every tap, and the sheet of supported freeways appears only
        // once the callback delivers it.
        fetchAppConfig(cacheServer2.apiServer) { appConfig ->
            SupportedFreewaysBottomSheet(mainActivity, appConfig.SupportedFreewayList.toMutableList()).show()
        }
    }

    /**
     * The plate comes from one of three sources. A just-clicked history item is used and its flag
     * is cleared. Otherwise a still-selected history item is used. Otherwise the typed first value
     * is used, enriched with the mobile number and national ID of a matching history entry.
     */
    override fun onInquiryButtonClicked(values: List<String>) {

        val value: CarPlateNumber?

        if (isInquiryHistoryItemClicked) {
            value = inquiryHistoryItem?.value?.let { CarPlateNumber.createFromString(it) }
            isInquiryHistoryItemClicked = false
        } else if (inquiryHistoryItem != null) {
            value = inquiryHistoryItem?.value?.let { CarPlateNumber.createFromString(it) }
        } else {
            val enteredPlate = CarPlateNumber.createFromString(values.firstOrNull() ?: "")

            // The match compares both plates after each has been parsed by createFromString and
            // rendered by toStringPlate. The contact fields are copied from the first match found.
            findInInquiryHistoryItems { isSameInquiryPlate(enteredPlate, it) }?.let {
                enteredPlate.mobileNumber = it.mobileNumber
                enteredPlate.nationalID = it.nationalId
            }
            value = enteredPlate
        }


        // The value is null only when a selected history item has no value, since the typed path
        // always builds a plate. In that case the click does nothing.
        if (value != null) {
            reportStartEvent(
                product.eventNameAbbreviation,
                null,
                null,
                inquiryHistoryItem?.ID
            )
            SelectFreewayTollInquiryTypeBottomSheet(mainActivity,
                value,
                {
                    onDetailsOptionSelected(value)
                },
                {
                    onSummaryOptionSelected(value)
                }).apply {
                // Resets the history selection when the sheet goes away, whichever option was
                // chosen.
                onDetached = {
                    isInquiryHistoryItemClicked = false
                    inquiryHistoryItem = null
                }
            }.show()
        }


    }

    //////////////////////////////// inquiry types ////////////////////////////////////////////
    private fun onSummaryOptionSelected(value: CarPlateNumber) {
        // The type event is reported right after the call is started, whatever its outcome.
        callFreewayTollInquiryWithoutDetails(value)
        reportFreewayInquiryTypeEvent("summary")
    }

    private fun onDetailsOptionSelected(value: CarPlateNumber) {
        continueProcedureForFreewayTollInquiryDetailed(value)
        reportFreewayInquiryTypeEvent("details")
    }

    private fun isSameInquiryPlate(value: CarPlateNumber, inquiry: Inquiry): Boolean {
        return value.toStringPlate() ==
                CarPlateNumber.createFromString(inquiry.value).toStringPlate()
    }
    //////////////////// without details /////////////////

    private fun callFreewayTollInquiryWithoutDetails(plateNumber: CarPlateNumber) {
        ghabzinoApiServer1.callFreewayTollBillInquiry(
            FreewayTollBillInquiryInput(plateNumber.toStringPlate() ?: "")
        ) {
            // The count passed here is the number of groups, not the number of bills as in the
            // detailed path. The plate's contact fields are forwarded to the result screen.
            success { output ->
                output?.let { result ->
                    reportFinalizedSuccessEvent(
                        product.eventNameAbbreviation,
                        result.totalAmount,
                        plateNumber.carPlateSectionsAsMap,
                        result.groupByBills?.size,
                        null,
                        null
                    )
                    start(FreewayTollResultFragment().apply {
                        freewayTollResult = result
                        productEventName = this@FreewayTollInquirySummaryFragment.product.eventName
                        inputValuesMap = plateNumber.carPlateSectionsAsMap
                        nationalId = plateNumber.nationalID
                        mobileNumber = plateNumber.mobileNumber
                    }, null)
                }
            }
            // A failure reports the fail event and does not navigate.
            failure { failure ->
                reportInquiryFailEvent(
                    product.eventNameAbbreviation,
                    plateNumber.carPlateSectionsAsMap,
                    failure.failureCode,
                    failure.failureMessage
                )
            }
        }
    }
    //////////////////////////////////// with details //////////////////////////////////////////////
    private fun continueProcedureForFreewayTollInquiryDetailed(plateNumber: CarPlateNumber) {
        // If either field is null or empty, the detailed form opens for the user to fill it in; if
        // both are present, it opens set to auto-click.
        if (plateNumber.mobileNumber.isNullOrEmpty() || plateNumber.nationalID.isNullOrEmpty()) {
            startFreewayTollInquiryDetailedFragment(plateNumber)
        } else {
            startFreewayTollInquiryDetailedFragment(plateNumber, true)
        }
    }

    private fun startFreewayTollInquiryDetailedFragment(
        plateNumber: CarPlateNumber,
        shouldPerformInquiryButtonClick: Boolean = false
    ) {
        // The same plate instance is handed over, so the detailed fragment's edits write into this
        // object.
        start(FreewayTollInquiryDetailedFragment().apply {
            this.plateNumber = plateNumber
            this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
        }, null)
    }

    ///////////////////////////   analytics functions ////////////////////
    private fun reportFreewayInquiryTypeEvent(eventItem: String) {
        // The event item is "summary" or "details", depending on which option the user chose.
        reportConfirmInquiryTypeEvent(product.eventNameAbbreviation, eventItem)
    }


}
