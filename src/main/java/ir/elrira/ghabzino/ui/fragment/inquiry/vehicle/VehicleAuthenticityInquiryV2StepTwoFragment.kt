/*
 * Second step of the vehicle authenticity inquiry: it shows the national ID already held in
 * vehicleData, asks for birth date and mobile number, writes both back into vehicleData and
 * continues the inquiry. The two text-change callbacks share the two fill flags, and the inquiry
 * button is enabled only while both flags are true. When shouldPerformInquiryButtonClick is set,
 * inputValues prefills the inputs in the same birth-date-then-mobile order that
 * onInquiryButtonClicked reads.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.BillProductCatalog
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel

class VehicleAuthenticityInquiryV2StepTwoFragment : VehicleAuthenticityInquiryV2Fragment() {
    override val product: ProductModel
        get() = BillProductCatalog.getProduct(
            "NajiServiceVehicleAuthenticityInquiryV2StepTwo",
            mainActivity
        )

    override var shouldTriggerChooseEvent: Boolean = false
    private var isMobileNumberFilled = false
    private var isBirthdateFilled = false

    override val extraView: ExtraView
        get() {
            return ExtraView(ExtraView.ExtraViewType.TextView, vehicleData?.nationalID)
        }

    override val inputValues: List<String?>?
        get() = if (shouldPerformInquiryButtonClick) {
            listOf(vehicleData?.birthDate, vehicleData?.mobileNumber)
        } else null

    /**
     * Values arrive in the order of inputsTextChanges, birth date first and mobile second, and a
     * missing entry becomes an empty string. If vehicleData is null, the values are dropped and
     * null is still passed on.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        val birthDate = values.firstOrNull() ?: ""
        val mobileNumber = values.getOrElse(1) { "" }
        vehicleData?.let {
            it.mobileNumber = mobileNumber
            it.birthDate = birthDate
        }
        continueProcedureForVehicleAuthenticityInquiry(vehicleData)
    }

    override val inputsTextChanges
        get() = listOf(
            InputTextChanges(InputType.DatePicker, afterTextChangedCallback = onBirthdateTextChanged()),
            InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = onMobileNumberTextChanged()),
        )

    override val shouldInitInquiryHistory: Boolean
        get() = false

    /**
     * A mobile number counts as filled only at exactly 11 characters, so 10 or 12 characters keep
     * the button disabled.
     */
    private fun onMobileNumberTextChanged(): (String) -> Unit = { newValue ->
        isMobileNumberFilled = newValue.length == 11
        handleInquiryBtnEnable(isMobileNumberFilled && isBirthdateFilled)
    }

    private fun onBirthdateTextChanged(): (String) -> Unit = { newValue ->
        isBirthdateFilled = newValue.isNotEmpty()
        handleInquiryBtnEnable(isMobileNumberFilled && isBirthdateFilled)
    }
}
