/*
 * Runs the annual toll bill inquiry for a car plate in two server calls. The first call makes sure
 * the plate has a tax group ID, and fetches the list of groups when it does not. The second call
 * posts the plate to the CarAnnualTollBillInquiryV2 endpoint and opens the result screen with the
 * response. The CarPlateNumber passed in is shared state: its taxGroupID is set after the first
 * call and read when the second call builds its server model. Both calls switch off the default
 * failure handler and report a step-two failure event themselves.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.networking.callCarAnnualTollBillInquiryGetTaxGroupListV2
import unnamed.BillInquiryOutput5 as CarAnnualTollBillInquiryOutput
import unnamed.PlateVinInput as CarAnnualTollBillInquiryInput
import unnamed.CarPlateNumber
import unnamed.SimpleData
import unnamed.VehicleIdentityInput

abstract class CarAnnualTollInquiryFragment : BaseInputFragment(),
    AnalyticsEvents.CarAnnualTollInquiryEvents {

    /**
     * Entry point for both step fragments. A non-empty taxGroupID skips the group lookup, so a
     * plate that already has a group goes straight to the bill inquiry.
     */
    fun checkCarAnnualTollBillInquiryTaxGroupList(carPlateNumber: CarPlateNumber) {
        if(!carPlateNumber.taxGroupID.isNullOrEmpty())
            callCarAnnualTollBillInquiry(carPlateNumber)
        else {
            // A missing national ID, plate text or VIN is sent as an empty string rather than
            // null.
            ghabzinoApiServer1.callCarAnnualTollBillInquiryGetTaxGroupListV2(
                VehicleIdentityInput(
                    carPlateNumber.nationalID ?: "",
                    carPlateNumber.toStringPlate() ?: "",
                    carPlateNumber.VIN ?: ""
                )
            ) {
                useDefaultFailureHandler = false
                onSuccess = { output ->
                    if (output != null) {
                        // The user picks a group only when the server returns two or more; with
                        // one or zero the choice is made automatically below.
                        if (output.taxGroupList.size > 1) {
                            SimpleDataItemsBottomSheet(
                                mainActivity,
                                "انتخاب گروه مالیاتی",
                                "گروه مالیاتی خودرو را انتخاب کنید.",
                                output.taxGroupList.map { item -> SimpleData(item.Key, item.Value ?: "") },
                            ) { it, _, _ ->
                                reportConfirmTaxGroupEvent()
                                // The chosen item's tag becomes the tax group ID; a null selection
                                // stores null and the inquiry still runs.
                                carPlateNumber.taxGroupID = it?.tag
                                callCarAnnualTollBillInquiry(carPlateNumber)
                            }.show()
                        } else {
                            // With exactly one group its Value becomes the ID; with an empty list
                            // taxGroupID becomes null and the inquiry is still called.
                            carPlateNumber.taxGroupID = output.taxGroupList.firstOrNull()?.Value
                            callCarAnnualTollBillInquiry(carPlateNumber)
                        }
                    }
                }
                // For the two codes, the sheet's button reports a register event with the history
                // item ID and opens the file-filling fragment. Any other failure goes to the
                // shared calling-status display. In both cases a step-two fail event is reported.
                onFailure = { failure ->
                    // these failures offer registering the vehicle's file instead
                    if (failure.failureCode == "GS3N51" || failure.failureCode == "GS3N52") {
                        ErrorBottomSheet(
                            mainActivity,
                            failure.failureMessage,
                            vector = R.drawable.ic_typed_error_neutral,
                            titleVisibility = false,
                            btnText = "ثبت اطلاعات از طریق قبضینو",
                            retry = {
                                reportStartRegisterEvent(inquiryHistoryItem?.ID)
                                start(CarAnnualTollInquiryFileFillingFragment(), null)
                            }
                        ).show()
                    } else {
                        mainActivity.ayanCommonCallingStatus.notifyStart(failure)
                    }
                    reportStepTwoFailEvent(
                        product.eventNameAbbreviation,
                        carPlateNumber.carPlateSectionsAsMap,
                        failure.failureMessage,
                        failure.failureCode
                    )
                }
            }
        }
    }

    fun callCarAnnualTollBillInquiry(carPlateNumber: CarPlateNumber) {
        // The sections are read once before the call, so the result screen and the failure report
        // both use the plate as it was sent.
        val carPlateSections = carPlateNumber.carPlateSectionsAsMap
        // The first constructor argument is null; the plate's full server model goes in as a
        // string.
        ghabzinoApiServer1.call<CarAnnualTollBillInquiryOutput>(
            input = CarAnnualTollBillInquiryInput(null, carPlateNumber.toFullServerModel().toStringModel()),
            endPoint = "CarAnnualTollBillInquiryV2"
        ) {
            useDefaultFailureHandler = false
            // The output is assigned to the result fragment before it starts, with no null check
            // here.
            onSuccess = { output ->
                start(CarAnnualTollInquiryResultFragment().also {
                    it.carPlateSections = carPlateSections
                    it.billInquiryOutput = output
                }, null)
            }
            onFailure = { failure ->
                mainActivity.ayanCommonCallingStatus.notifyStart(failure)
                reportStepTwoFailEvent(
                    product.eventNameAbbreviation,
                    carPlateSections,
                    failure.failureMessage,
                    failure.failureCode
                )
            }
        }
    }

    /**
     * Read fresh on each access, so it follows whatever product the subclass returns.
     */
    val productEventName: String get() = productEventNameAbbreviation.name

    override val productEventNameAbbreviation: ProductEventNameAbbreviation
        get() = product.eventNameAbbreviation
}
