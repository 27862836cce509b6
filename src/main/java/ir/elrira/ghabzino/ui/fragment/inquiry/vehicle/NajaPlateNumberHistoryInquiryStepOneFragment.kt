/*
 * First step of the plate-number history inquiry: it reads a car plate, decides which plate and
 * contact details to pass on, and opens the second-step fragment. The plate comes from one of
 * three places: a clicked history item, a history item that is still selected, or typed text that
 * is looked up in the history list. When the plate comes from history, the second step is started
 * with shouldPerformInquiryButtonClick set to true; otherwise the flag stays false. Every click
 * ends with a start event that carries the plate sections.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.CarPlateNumber
import unnamed.Inquiry
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel
import unnamed.getProduct

class NajaPlateNumberHistoryInquiryStepOneFragment : NajaPlateNumberHistoryInquiryFragment() {
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputType.CarPlate
            ) {
                val carValue = CarPlateNumber.createFromString(it)
                // If the user types a complete plate that differs from the selected history item's
                // value, the selection is cleared, so a later click is not treated as that entry.
                // The check is skipped while a history click is being handled.
                if (!isInquiryHistoryItemClicked && carValue.isCarPlateFilled()) {
                    if (!carValue.isEqualsToCarPlate(
                            CarPlateNumber.createFromString(
                                inquiryHistoryItem?.value ?: ""
                            )
                        )
                    ) {
                        inquiryHistoryItem = null
                    }
                }
                // The button is enabled only when the plate is complete, whatever happened to the
                // selection.
                handleInquiryBtnEnable(carValue.isCarPlateFilled())
            })

    override val product: ProductModel
        get() = getProduct("NajiServicePlateNumberHistoryInquiry", mainActivity)

    override fun onInquiryButtonClicked(values: List<String>) {
        val carValue: CarPlateNumber? = if (isInquiryHistoryItemClicked) {
            val carPlateNumber = inquiryHistoryItem?.value.let {
                CarPlateNumber.createFromString(
                    it ?: ""
                )
            }
            true.also {
                startNajaPlateNumberHistoryInquiryStepTwoFragment(
                    carPlateNumber,
                    it
                )
            }
            // The clicked flag is reset after the second step has been started, so the next click
            // goes through the other branches.
            false.also {
                isInquiryHistoryItemClicked = it
            }
            carPlateNumber
        } else {
            // A selection still present here was not cleared by the text watcher, so its stored
            // value is used. A null value passes a null plate on.
            if (inquiryHistoryItem != null) {
                val value = inquiryHistoryItem?.value
                val carPlateNumber =
                    value?.let {
                        CarPlateNumber.createFromString(
                            it
                        )
                    }
                true.also {
                    startNajaPlateNumberHistoryInquiryStepTwoFragment(
                        carPlateNumber,
                        it
                    )
                }
                carPlateNumber
            } else {
                val carPlateNumber = CarPlateNumber.createFromString(values.firstOrNull() ?: "")
                // This local shadows the property. The property is null in this branch, so the
                // event below reports no history ID even when a match is found.
                val inquiryHistoryItem =
                    findInInquiryHistoryItems { isSameCarPlate(carPlateNumber, it) }
                if (inquiryHistoryItem != null) {
                    // The contact details come from the matching history entry, so the second step
                    // receives them already filled in.
                    carPlateNumber.nationalID = inquiryHistoryItem.nationalId
                    carPlateNumber.mobileNumber = inquiryHistoryItem.mobileNumber
                    true.also {
                        startNajaPlateNumberHistoryInquiryStepTwoFragment(
                            carPlateNumber,
                            it
                        )
                    }

                } else {
                    // No match was found, so the flag keeps its default of false and the plate is
                    // passed on without contact details.
                    startNajaPlateNumberHistoryInquiryStepTwoFragment(carPlateNumber)
                }
                carPlateNumber
            }
        }
        reportStartEvent(
            product.eventNameAbbreviation,
            null,
            carValue?.carPlateSectionsAsMap,
            inquiryHistoryItem?.ID
        )

    }

    /**
     * Both sides go through toStringPlate, so plates that parse to the same string match even when
     * their stored text differs.
     */
    private fun isSameCarPlate(carValue: CarPlateNumber, item: Inquiry): Boolean {
        return carValue.toStringPlate() == CarPlateNumber.createFromString(item.value).toStringPlate()
    }


    private fun startNajaPlateNumberHistoryInquiryStepTwoFragment(
        carPlateNumber: CarPlateNumber?,
        shouldPerformInquiryButtonClick: Boolean = false
    ) {
        start(NajaPlateNumberHistoryInquiryStepTwoFragment().apply {
            setCarPlateNumber(carPlateNumber)
            // The scan state is copied over, so the second step sees the same scannedData and
            // hasScannedData as this step.
            this@apply.scannedData = this@NajaPlateNumberHistoryInquiryStepOneFragment.scannedData
            this@apply.hasScannedData =
                this@NajaPlateNumberHistoryInquiryStepOneFragment.hasScannedData
            this@apply.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
        }, null)
    }
}
