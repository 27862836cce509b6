/*
 * Abstract base for vehicle tax inquiries. On inquiry it waits for the cached rahvar basic info,
 * builds a CarPlateNumber from the plate text and national ID, reports the start event and then
 * continues the procedure. When the config flag SendUserBirthDateInCarTaxInquiry is on and no
 * birth date is known, a number picker bottom sheet collects one first. Otherwise it proceeds
 * directly.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import unnamed.CarPlateNumber
import unnamed.InquiryUtils
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput as RulesConfig

abstract class VehicleTaxInquiryFragment : BaseNajiInputFragment() {

    override fun onInquiryButtonClicked(values: List<String>) {
        cacheServer2.rahvarBasicInfoCache.getApiResult {
            onInquiryValuesReady(values, it)
        }
    }

    private fun onInquiryValuesReady(inputValues: List<String>, rulesConfig: RulesConfig) {
        // Input order is plate text first and national ID second, and a missing value becomes an
        // empty string.
        val carPlateNumberText = inputValues.firstOrNull() ?: ""
        val carPlateNumber = CarPlateNumber.createFromString(carPlateNumberText)
        carPlateNumber.nationalID = inputValues.getOrElse(1) { "" }

        reportStartEvent(
            product.eventNameAbbreviation,
            null,
            carPlateNumber.carPlateSectionsAsMap,
            inquiryHistoryItem?.ID
        )

        // The birth date comes only from the history item. With no history item it stays null,
        // which forces the picker when the flag is on.
        carPlateNumber.birthDate = inquiryHistoryItem?.birthdate
        if (rulesConfig.SendUserBirthDateInCarTaxInquiry) {
            if (carPlateNumber.birthDate.isNullOrEmpty()) {
                NumberPickerBottomSheet(
                    mainActivity,
                    1300,
                    1403,
                    1370,
                    "\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f \u0645\u0627\u0644\u06a9"
                ) {
                    onBirthDateSelected(carPlateNumber, it)
                }.show()
            } else {
                callApi(carPlateNumber)
            }
        } else {
            callApi(carPlateNumber)
        }
    }

    private fun onBirthDateSelected(carPlateNumber: CarPlateNumber, birthDate: String) {
        carPlateNumber.birthDate = birthDate
        callApi(carPlateNumber)
    }

    private fun callApi(carPlateNumber: CarPlateNumber) {
        continueProcedure(carPlateNumber)
    }
}
