/*
 * Second step of the driving-licence negative-point inquiry: it shows userData's licence number as
 * a text line, collects a national ID and mobile number, and passes the completed userData to
 * continueProcedureForNajaDrivingLicenceNegativePointInquiry. The button is enabled only while
 * both fields have their full length, and inputValues pre-fills both fields from userData when
 * shouldPerformInquiryButtonClick is set.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.CarPlateNumber
import unnamed.ExtraView
import unnamed.ExtraView.ExtraViewType
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel
import unnamed.getProduct

class NajaDrivingLicenceNegativePointStepTwoFragment :
    NajaDrivingLicenceNegativePointInquiryFragment() {
    /**
     * When this is null, the extra view has no text and a button click does nothing.
     */
    var userData: CarPlateNumber? = null
    private var isNationalIDFilled = false
    private var isMobileNumberFilled = false
    override var shouldTriggerChooseEvent = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            // Mobile Number.
            InputTextChanges(InputType.MobileNumber) {
                // Only exactly 11 characters counts as filled, so 10 or 12 characters keep the
                // button disabled.
                isMobileNumberFilled = it.length == 11
                handleInquiryBtnEnable(isNationalIDFilled && isMobileNumberFilled)
            },
            // National ID.
            InputTextChanges(InputType.NationalID) {
                isNationalIDFilled = it.length == 10
                handleInquiryBtnEnable(isNationalIDFilled && isMobileNumberFilled)
            }
        )

    override val extraView: ExtraView
        get() = ExtraView(ExtraViewType.TextView, userData?.licenseNumber)

    override val product: ProductModel
        get() = getProduct("NajaDrivingLicenceNegativePointStepTwo", mainActivity)

    override val inputValues: List<String?>?
        get() = if (shouldPerformInquiryButtonClick) listOf(userData?.nationalID, userData?.mobileNumber) else null

    override val shouldInitInquiryHistory: Boolean
        get() = false

    override fun onInquiryButtonClicked(values: List<String>) {
        val firstValue = values.firstOrNull()
        val nationalId = firstValue ?: ""
        val secondValue = values.getOrNull(1)
        val mobileNumber = secondValue ?: ""
        userData?.run {
            // Elvis binds tighter than '>', so a null or empty licence number (length 0) stops
            // here and nothing is copied.
            if (userData?.licenseNumber?.length ?: 0 > 0) {
                nationalID = nationalId
                // Qualified with this because the local val mobileNumber shadows the receiver's
                // property inside run.
                this.mobileNumber = mobileNumber
                continueProcedureForNajaDrivingLicenceNegativePointInquiry(userData)
            }

        }

    }
}
