/*
 * Second step of the car identification documents status inquiry: it shows the plate from step one
 * and asks for a national ID and mobile number before continuing the inquiry for that plate. When
 * step one already knew both values, inputValues prefills them and shouldPerformInquiryButtonClick
 * is set.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.Product

class NajaCarIdentificationDocumentsStatusStepTwoFragment : NajaCarIdentificationDocumentsStatusInquiryFragment() {
    override val product: Product
        get() = ProductStatusProvider.getProduct("NajaCarIdentificationDocumentsStatusStepTwo", mainActivity)

    var plateNumber: PlateNumber? = null

    /**
     * History is not loaded here, because selection happens in step one.
     */
    override val shouldInitInquiryHistory: Boolean
        get() = false

    var isNationalIDFilled = false
    var isMobileNumberFilled = false

    override fun onCreate() {
        super.onCreate()
        // hasScannedData is set by step one before this screen starts.
        if (hasScannedData) setScannedData()
    }

    override val extraView: ExtraView
        get() = ExtraView(ExtraView.ExtraViewType.CarPlate, plateNumber)

    override val inputValues: List<String?>?
        get() = if (shouldPerformInquiryButtonClick) listOf(plateNumber?.nationalID, plateNumber?.mobileNumber) else null

    override var shouldTriggerChooseEvent: Boolean = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputViewType.MobileNumber) { text ->
                isMobileNumberFilled = text.length == 11
                // The button is enabled only when both exact lengths hold, for example an
                // 11-character mobile number and a 10-character national ID; a 12-character mobile
                // number disables it.
                handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
            },
            InputTextChanges(InputViewType.NationalID) { text ->
                isNationalIDFilled = text.length == 10
                handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
            }
        )

    override fun onInquiryButtonClicked(values: List<String>) {
        // With no plate, or with either value empty, the click does nothing, and the values are
        // written onto the same plate object that step one passed in.
        plateNumber?.let {
            val nationalID = values.getOrNull(0).orEmpty()
            val mobileNumber = values.getOrNull(1).orEmpty()
            if (nationalID.isNotEmpty() && mobileNumber.isNotEmpty()) {
                it.nationalID = nationalID
                it.mobileNumber = mobileNumber
                continueProcedureForNajaCarIdentificationDocumentsStatusInquiry(it)
            }
        }
    }
}
