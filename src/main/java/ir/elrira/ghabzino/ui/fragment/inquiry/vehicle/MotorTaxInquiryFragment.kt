/*
 * Runs the motor tax inquiry. Two text watchers keep the inquiry button enabled only while both
 * the national ID and the motor plate are complete. When the inquiry runs, the plate is sent first
 * to fetch its tax groups. If any groups come back, the user picks one in a bottom sheet before
 * the V2 tax inquiry is sent with the plate and that group. A non-null result reports the success
 * event and opens the result screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import ir.elrira.networking.callMotorTaxInquiryGetTaxGroupList
import ir.elrira.networking.callMotorTaxInquiryV2
import unnamed.ApiFailure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.PlateNumberAndTaxGroupInput
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.SimpleData
import unnamed.TaxVerificationInput

class MotorTaxInquiryFragment : VehicleTaxInquiryFragment() {

    /**
     * Both flags start false and are written only by the watchers below. Each watcher recomputes
     * the button state from both flags, so typing in either field can disable the button again.
     */
    private var isMotorPlateFilled = false
    private var isNationalIDFilled = false

    override val product: Product
        get() = ProductStatusProvider.getProduct("MOTOR_TAX", mainActivity)

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(inputViewType = InputViewType.NationalID, afterTextChangedCallback = {
                isNationalIDFilled = it.length == 10
                handleInquiryBtnEnable(isMotorPlateFilled && isNationalIDFilled)
            }),
            InputTextChanges(inputViewType = InputViewType.MotorPlate, afterTextChangedCallback = {
                isMotorPlateFilled = PlateNumber.createFromString(it).isMotorPlateFilled()
                handleInquiryBtnEnable(isMotorPlateFilled && isNationalIDFilled)
            })
        )

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (ApiFailure) -> Unit
    ) {
        // A null plate becomes an empty string, and both requests still go out with it.
        val motorTaxInput = input?.toFullServerModel()?.toStringModel().orEmpty()

        // The V2 inquiry starts only when the group step calls back. If the group list request
        // fails, or its output is null, the inquiry is never sent.
        getTaxGroupList(motorTaxInput, failureCB) { selectedTaxGroup ->
            ghabzinoApiServer1.callMotorTaxInquiryV2(TaxVerificationInput(motorTaxInput, selectedTaxGroup)) {
                // Turning off the common handler routes failures only to the failureCB passed by
                // the caller.
                useCommonFailureCallback = false
                successCallback = { output ->
                    if (output != null) {
                        val inquiryId = output.inquiry.ID
                        reportFinalizedSuccessEvent(
                            product.eventNameAbbreviation,
                            fee,
                            input?.getCarPlateSectionsAsMap(),
                            null,
                            null,
                            inquiryId
                        )

                        // The result fragment gets its data, source and event name before start,
                        // so they are already set when it is shown.
                        val fragment = MotorTaxResultV2Fragment()
                        fragment.setTaxResult(output)
                        fragment.source = "inquiry"
                        fragment.productEventName = product.eventName
                        start(fragment, null)
                    }
                }
                failure(failureCB)
            }
        }
    }

    private fun getTaxGroupList(
        motorTaxInput: String,
        failureCB: (ApiFailure) -> Unit,
        inquiryCallback: (tq: String?) -> Unit
    ) {
        ghabzinoApiServer1.callMotorTaxInquiryGetTaxGroupList(PlateNumberAndTaxGroupInput(motorTaxInput)) {
            useCommonFailureCallback = false
            successCallback = { output ->
                if (output != null) {
                    // An empty list skips the picker and runs the inquiry with a null group. When
                    // a choice is made, the chosen item's tag becomes the group; a null selection
                    // also passes null.
                    if (output.taxGroupList.isNotEmpty()) {
                        // Let the user pick a tax group before the inquiry continues
                        SimpleDataItemsBottomSheet(
                            mainActivity,
                            "\u0627\u0646\u062a\u062e\u0627\u0628 \u06af\u0631\u0648\u0647 \u0645\u0627\u0644\u06cc\u0627\u062a\u06cc",
                            "\u06af\u0631\u0648\u0647 \u0645\u0627\u0644\u06cc\u0627\u062a\u06cc \u0645\u0648\u062a\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.",
                            output.taxGroupList.map { SimpleData(it.label, it.value) }
                        ) { selectedItem, _, _ ->
                            inquiryCallback(selectedItem?.tag)
                        }.show()
                    } else inquiryCallback(null)
                }
            }
            failure(failureCB)
        }
    }

}
