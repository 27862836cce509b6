/*
 * Runs a toll bill inquiry for a single car plate field. On click, the plate string is parsed once
 * into a sections map that is reused for the success event, the failure event and the result
 * screen. On success, the start event is reported with the total and count of the returned bills.
 * Payable bills are then pre-selected and the toll result screen opens.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment
import ir.elrira.networking.callCarTollBillInquiry
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.PlateNumberInput
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider

class CarTollInquiryFragment : BaseInputFragment() {

    override val product: Product
        get() = ProductStatusProvider.getProduct("CAR_TOLL", mainActivity)

    /**
     * Only the first input value is used. An empty list gives an empty plate string.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        val carPlateString = values.firstOrNull().orEmpty()
        val carPlateSectionsAsMap = PlateNumber.createFromString(carPlateString).carPlateSectionsAsMap

        ghabzinoApiServer1.callCarTollBillInquiry(PlateNumberInput(carPlateString)) {
            // A null output reports nothing and opens no screen.
            onStart = { output ->
                output?.let { output2 ->
                    reportStartSuccessEvent(
                        product.eventNameAbbreviation,
                        null,
                        output2.bills.sumOf { it.itemAmount },
                        null,
                        carPlateSectionsAsMap,
                        output2.bills.size,
                        null,
                        output2.inquiry.ID
                    )

                    // The event's amount is the sum of itemAmount over all bills: two bills of
                    // 5000 and 12000 report 17000 with a count of 2.
                    start(CarTollResultFragment().apply {
                        // Bills that can be paid start out selected
                        output2.bills.forEach {
                            // Bills not valid for payment are left with whatever isSelected value
                            // they already had.
                            if (it.isValidForPayment) {
                                it.isSelected = true
                            }
                        }
                        carTollOutputResult = output2
                        productEventName = this@CarTollInquiryFragment.product.eventName
                        inputValuesMap = carPlateSectionsAsMap
                    }, null)
                }
            }
            // Reports the failure's message and code with the plate sections. The history item ID
            // is null when no history item is set.
            onEnd = { failure ->
                reportStartFailEvent(
                    product.eventNameAbbreviation,
                    failure.failureMessage,
                    failure.failureCode,
                    carPlateSectionsAsMap,
                    null,
                    null,
                    inquiryHistoryItem?.ID
                )
            }
        }
    }

    /**
     * The button's enabled state follows only whether the parsed plate is completely filled.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputViewType.CarPlate, afterTextChangedCallback = {
                handleInquiryBtnEnable(PlateNumber.createFromString(it).isCarPlateFilled())
            })
        )
}
