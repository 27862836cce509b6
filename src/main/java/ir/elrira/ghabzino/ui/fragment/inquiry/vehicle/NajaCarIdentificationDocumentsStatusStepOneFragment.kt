/*
 * Collects a car plate as the first step of the car identification documents status inquiry and
 * passes it to the step-two screen, which asks for the national ID and mobile number. Typing a
 * plate enables the inquiry button once the plate is complete. It also drops a selected history
 * item whose plate differs from the typed one. On click, the plate comes from a clicked or
 * still-selected history item, or else from the typed text, and every click ends with a start
 * event report.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider

class NajaCarIdentificationDocumentsStatusStepOneFragment : NajaCarIdentificationDocumentsStatusInquiryFragment() {

    override val product: Product
        get() = ProductStatusProvider.getProduct("NajaCarIdentificationDocumentsStatus", mainActivity)

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputViewType.CarPlate) { text ->
                val instance = PlateNumber.createFromString(text)
                // The selection is cleared only for typed edits, not right after a history click,
                // and only once the plate is complete, so a half-typed plate keeps the selected
                // item.
                if (!isInquiryHistoryItemClicked && instance.isCarPlateFilled() && !instance.isEqualsToCarPlate(
                        PlateNumber.createFromString(inquiryHistoryItem?.value ?: "")
                    )
                ) inquiryHistoryItem = null
                handleInquiryBtnEnable(instance.isCarPlateFilled())
            }
        )

    override fun onInquiryButtonClicked(values: List<String>) {
        var instance: PlateNumber? = null
        // When the flag is null no branch runs, so no step-two screen opens and the start event is
        // reported with no plate sections.
        isInquiryHistoryItemClicked?.let { clicked ->
            if (clicked) {
                // A clicked history item opens step two with the auto-click flag set, and the flag
                // is reset so later typing is handled as an edit again.
                instance = PlateNumber.createFromString(inquiryHistoryItem?.value ?: "")
                startNajaCarIdentificationDocumentsStatusStepTwoFragment(instance, true)
                isInquiryHistoryItemClicked = false
            } else {
                inquiryHistoryItem?.let {
                    inquiryHistoryItem?.value?.let {
                        instance = PlateNumber.createFromString(it)
                    }
                    startNajaCarIdentificationDocumentsStatusStepTwoFragment(instance, true)
                } ?: kotlin.run {
                    val plate = PlateNumber.createFromString(values.firstOrNull() ?: "")
                    instance = plate
                    // Reuse the national id and mobile number saved for the same plate
                    val historyItem = findInInquiryHistoryItems {
                        // Both sides are parsed first and compared through toStringPlate rather
                        // than as raw texts.
                        plate.toStringPlate() == PlateNumber.createFromString(it.value).toStringPlate()
                    }
                    if (historyItem != null) {
                        plate.nationalID = historyItem.nationalId
                        plate.mobileNumber = historyItem.mobileNumber
                        startNajaCarIdentificationDocumentsStatusStepTwoFragment(plate, true)
                    } else startNajaCarIdentificationDocumentsStatusStepTwoFragment(plate)
                }
            }
        }
        reportStartEvent(product.eventNameAbbreviation, null, instance?.getCarPlateSectionsAsMap(), inquiryHistoryItem?.ID)
    }

    private fun startNajaCarIdentificationDocumentsStatusStepTwoFragment(
        instance: PlateNumber?,
        shouldPerformInquiryButtonClick: Boolean = false
    ) {
        // The scanned data and its flag are forwarded so step two can fill its fields in onCreate.
        start(
            NajaCarIdentificationDocumentsStatusStepTwoFragment().apply {
                plateNumber = instance
                scannedData = this@NajaCarIdentificationDocumentsStatusStepOneFragment.scannedData
                hasScannedData = this@NajaCarIdentificationDocumentsStatusStepOneFragment.hasScannedData
                this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
            }
        )
    }

}
