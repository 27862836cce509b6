/*
 * Collects the national ID and mobile number that a detailed freeway toll inquiry needs for an
 * already chosen plate, then passes the filled plate to the base class's credential check. The
 * plate object is the shared state: the text-change callbacks write into it, the button-enable
 * check reads from it, and the inquiry click overwrites both fields from the input values. When
 * shouldPerformInquiryButtonClick is set, inputValues supplies the stored ID and mobile number.
 * Analytics start, success and failure events are reported around that flow.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.MenuEvent
import unnamed.ProductModel

class FreewayTollInquiryDetailedFragment : FreewayTollInquiryFragment() {
    /**
     * Set by the summary fragment before this fragment starts. If it stays null, text changes and
     * inquiry clicks change nothing, and the button stays disabled because both fields read as
     * null.
     */
    var plateNumber: CarPlateNumber? = null

    override var shouldTriggerChooseEvent = false

    override val product: ProductModel
        get() = BillProductCatalog.getProduct(
            "FREEWAY_TOLL_DETAILED",
            mainActivity
        )

    override val shouldInitInquiryHistory: Boolean
        get() = false

    // Values used to fill the inputs when the inquiry is triggered automatically
    override val inputValues: List<String?>?
        get() = if (shouldPerformInquiryButtonClick)
            /**
             * The national ID comes first and the mobile number second, the same order in which
             * onInquiryButtonClicked reads values.
             */
            listOf(plateNumber?.nationalID, plateNumber?.mobileNumber)
        else null

    /**
     * Each callback writes the new text into plateNumber and then re-evaluates whether the inquiry
     * button is enabled.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputType.MobileNumber,
                afterTextChangedCallback = { onMobileNumberTextChanged(it) }),
            InputTextChanges(
                InputType.NationalID,
                afterTextChangedCallback = { onNationalIdTextChanged(it) })
        )

    override fun onCreate() {
        super.onCreate()

        if (hasScannedData) setScannedData()

        // Fills each input from the plate, using an empty string when the plate or the field is
        // null. An input type that the product does not define is skipped.
        product.inputs.find { it.inputViewType == InputType.MobileNumber }?.let { mobileNumberInputView ->
            setValueToInput(mobileNumberInputView, plateNumber?.mobileNumber ?: "")
        }
        product.inputs.find { it.inputViewType == InputType.NationalID }?.let { nationalIdInputView ->
            setValueToInput(nationalIdInputView, plateNumber?.nationalID ?: "")
        }

        // Prefilled values may already be complete, so the button must be evaluated here rather
        // than only after the first edit.
        checkInputsActiveBtnInquire()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The start event is reported here only when the screen was reached from the summary
        // result.
        if (refererForChooseEvent == "summary_result") {
            reportStartEvent(
                product.eventNameAbbreviation,
                null,
                null,
                inquiryHistoryItem?.ID
            )
        }
    }

    private var isMobileNumberFilled = false
    private var isNationalIDFilled = false

    private fun onMobileNumberTextChanged(value: String) {
        plateNumber?.mobileNumber = value
        checkInputsActiveBtnInquire()
    }

    private fun onNationalIdTextChanged(value: String) {
        plateNumber?.nationalID = value
        checkInputsActiveBtnInquire()
    }

    fun checkInputsActiveBtnInquire() {
        val mobileNumber = plateNumber?.mobileNumber
        val nationalID = plateNumber?.nationalID

        // Only the length is checked, not the content: an 11-character mobile and a 10-character
        // national ID enable the button, while a 10-character mobile leaves it disabled.
        isMobileNumberFilled = mobileNumber != null && mobileNumber.length == 11
        isNationalIDFilled = nationalID != null && nationalID.length == 10

        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    /**
     * The first value becomes the national ID and the second the mobile number, with an empty
     * string for a missing entry. The updated plate is then handed to the credential check, along
     * with callbacks for the success and failure events. A null plate makes the click a no-op.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        plateNumber?.apply {
            nationalID = values.firstOrNull() ?: ""
            mobileNumber = values.getOrNull(1) ?: ""
            checkEndUserNajiServiceCredential(
                this,
                null,
                {
                    reportStartSuccessEvent(
                        product.eventNameAbbreviation,
                        null,
                        inquiryHistoryItem?.ID
                    )
                },
                { menuEvent ->
                    reportFreewayInquiryDetailedFailEvent(menuEvent)
                })
        }
    }

    ///////////////////////////   analytics functions ////////////////////
    private fun reportFreewayInquiryDetailedFailEvent(event: MenuEvent) {
        // The failure code and message are taken from the menu event that the credential check
        // passed back.
        reportStartFailEvent(
            product.eventNameAbbreviation,
            null,
            event.failureMessage,
            event.failureCode,
            inquiryHistoryItem?.ID
        )
    }

    /**
     * Shows the selected plate as an extra view beside the inputs.
     */
    override val extraView: ExtraView
        get() = ExtraView(ExtraView.ExtraViewType.CarPlate, plateNumber)
}
