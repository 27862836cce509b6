/*
 * Runs the second step of the plate-number history inquiry, which adds an owner's national ID and
 * mobile number to a plate that the caller has already supplied. The plate comes in through
 * setCarPlateNumber and is shown as a car-plate extra view. The two text-change callbacks keep one
 * completion flag per field and enable the inquiry button only when both are set. On click, the
 * entered values are written onto that same plate object, which is then passed to the history
 * inquiry procedure.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider

class NajaPlateNumberHistoryInquiryStepTwoFragment : NajaPlateNumberHistoryInquiryFragment() {

    /**
     * Completion flags start false and are rewritten on every text change, so the button stays
     * disabled until both fields have been edited to full length.
     */
    private var isMobileNumberFilled = false
    private var isNationalIDFilled = false
    private var carPlateNumber: PlateNumber? = null
    override var shouldTriggerChooseEvent = false

    /**
     * Must be called before the inquiry is used; while the plate is null, the click handler skips
     * its whole apply block and nothing happens.
     */
    fun setCarPlateNumber(carPlateNumber: PlateNumber?) {
        this.carPlateNumber = carPlateNumber
    }

    /**
     * Prefills national ID first and mobile second, but only when shouldPerformInquiryButtonClick
     * is set; otherwise it returns null.
     */
    override val inputValues: List<String?>? get() =
        if (shouldPerformInquiryButtonClick) listOf(carPlateNumber?.nationalID, carPlateNumber?.mobileNumber) else null

    override val inputsTextChanges: List<InputTextChanges> get() =
        listOf(
            InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = ::onMobileNumberTextChanged),
            InputTextChanges(InputType.NationalID, afterTextChangedCallback = ::onNationalIDTextChanged),
        )

    override val extraView: ExtraView get() = ExtraView(ExtraView.ExtraViewType.CarPlate, carPlateNumber)

    override val shouldInitInquiryHistory: Boolean get() = false

    /**
     * Reads the first value as the national ID and the second as the mobile number; missing
     * entries become empty strings. The plate is mutated in place and the procedure continues only
     * when both strings are non-empty.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        carPlateNumber?.apply {
            val nationalID = values.firstOrNull() ?: ""
            val mobileNumber = values.getOrNull(1) ?: ""

            if (nationalID.isNotEmpty() && mobileNumber.isNotEmpty()) {
                this.nationalID = nationalID
                this.mobileNumber = mobileNumber
                continueProcedureForNajaPlateNumberHistoryInquiry(this)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Scanned data is applied only after super.onCreate has finished.
        if (hasScannedData) {
            setScannedData()
        }
    }

    // A mobile number is complete at 11 digits
    private fun onMobileNumberTextChanged(mobileNumber: String) {
        isMobileNumberFilled = mobileNumber.length == 11
        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    // A national ID is complete at 10 digits
    private fun onNationalIDTextChanged(nationalID: String) {
        isNationalIDFilled = nationalID.length == 10
        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    override val product: Product get() =
        ProductStatusProvider.getProduct("NajiServicePlateNumberHistoryInquiryStepTwo", mainActivity)


}
