/*
 * Runs a traffic-fines inquiry by plate number, which needs the owner's mobile number and national
 * ID. The plateNumber object holds the state: input callbacks write into it, onCreate fills the
 * inputs from it, and checkInputsActiveBtnInquire enables the button only when the stored mobile
 * number has 11 characters and the national ID has 10. A click writes the values back and calls
 * checkEndUserNajiServiceCredential. The overridden callProductInquiry picks a detailed or summary
 * endpoint from isDetailsInquiry and the vehicle type. The second option opens a warning sheet
 * whose button switches to summary mode, and detaching that sheet calls resetToDetailsInquiry.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.bottomSheet.WarningBottomSheet
import unnamed.ExtraView
import unnamed.Failure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.SpanText
import unnamed.VehicleType

open class TrafficFinesDetailsInquiryFragment : TrafficFinesInquiryFragment() {

    /**
     * Only selectNoDetailsInquiry and resetToDetailsInquiry change this flag; callProductInquiry
     * reads it to choose the endpoint family.
     */
    var isDetailsInquiry: Boolean = true
        private set

    /**
     * While null, click handling, summary selection and input storage do nothing, and the button
     * stays disabled because both length checks compare against null.
     */
    var plateNumber: PlateNumber? = null

    /**
     * Returned as inquiryType; it starts empty unless a caller sets it.
     */
    var trafficFinesDetailsInquiryType = ""

    private var isMobileNumberFilled = false
    private var isNationalIDFilled = false

    /**
     * Drives the product key, the plate view and the endpoint; only Car selects the car variants,
     * and every other value selects the motor ones.
     */
    var mVehicleType: VehicleType = VehicleType.Car

    override var shouldTriggerChooseEvent: Boolean = false

    /**
     * Becomes "summary" in selectNoDetailsInquiry; resetToDetailsInquiry does not restore it.
     */
    override var itemForGoBankEvent = "details"

    override val vehicleType: VehicleType
        get() = mVehicleType

    override val inquiryType: String
        get() = trafficFinesDetailsInquiryType

    override val cartIconVisibility: Boolean
        get() = true

    override val shouldInitInquiryHistory: Boolean
        get() = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(inputViewType = InputViewType.MobileNumber, afterTextChangedCallback = {
                onMobileNumberChanged(it)
            }),
            InputTextChanges(inputViewType = InputViewType.NationalID,
                afterTextChangedCallback = { onNationalIDChanged(it) }))

    override val extraView: ExtraView?
        get() {
            // A new ExtraView is built on each access, showing the car plate only for Car and the
            // motor plate otherwise.
            return ExtraView(
                viewType = if (vehicleType == VehicleType.Car) ExtraView.ExtraViewType.CarPlate else ExtraView.ExtraViewType.MotorPlate,
                data = plateNumber
            )
        }

    override fun onCreate() {
        super.onCreate()

        // Scanned data is applied first, so the inputs below are filled from plateNumber after it
        // is set; a missing value is written as an empty string.
        if (hasScannedData) {
            setScannedData()
        }

        product.inputs.find { it.inputViewType == InputViewType.MobileNumber }?.let {
            this.setValueToInput(it, this.plateNumber?.mobileNumber ?: "")
        }
        product.inputs.find { it.inputViewType == InputViewType.NationalID }?.let {
            this.setValueToInput(it, this.plateNumber?.nationalID ?: "")
        }

        // Recomputed from plateNumber directly, so the button state does not depend on the text
        // callbacks firing for values set in code.
        checkInputsActiveBtnInquire()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The start event fires here only when the choose-event referer is "summary_result".
        if (refererForChooseEvent == "summary_result") {
            reportStartEvent(product.eventNameAbbreviation, null, null, inquiryHistoryItem?.ID)
        }
    }

    override val inputValues: List<String?>?
        get() {
            // The order (national ID, then mobile) matches the positions read in
            // onInquiryButtonClicked; null turns off the preset values.
            return if (shouldPerformInquiryButtonClick) listOf(
                plateNumber?.nationalID,
                plateNumber?.mobileNumber
            ) else null
        }

    override fun onInquiryButtonClicked(values: List<String>) {
        plateNumber?.let {
            // Index 1 is the mobile number and index 0 is the national ID; missing entries become
            // empty strings.
            it.mobileNumber = values.getOrNull(1) ?: ""
            it.nationalID = values.firstOrNull() ?: ""
            // Both callbacks only report the start success or fail event; the failure passes its
            // message and code.
            checkEndUserNajiServiceCredential(
                it,
                null,
                {
                    reportStartSuccessEvent(product.eventNameAbbreviation, null, inquiryHistoryItem?.ID)
                },
                { failure ->
                    reportStartFailEvent(
                        product.eventNameAbbreviation,
                        null,
                        failure.failureMessage,
                        failure.failureCode,
                        inquiryHistoryItem?.ID
                    )
                }
            )
        }
    }

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (Failure) -> Unit
    ) {
        // Example: Car in detail mode calls "TrafficFinesInquiryByPlateNumber", and a motor in
        // summary mode calls "MotorTrafficFinesInquiryByPlateNumberNoDetail".
        if (isDetailsInquiry) getTrafficFines(
            endpoint = if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumber" else "MotorTrafficFinesInquiryByPlateNumber",
            input = input,
            failureCB = failureCB
        )
        else getTrafficFinesByPlateNoDetail(
            if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail",
            input,
            failureCB
        )
    }

    override fun onSecondOptionClicked() {
        val sheet = WarningBottomSheet(
            context = mainActivity,
            description = SpanText("در صورت عدم دسترسی به اطلاعات مالک وسیله نقلیه، می\u200cتوانید خلافی تجمیعی وسیله نقلیه مورد نظر خود را دریافت کنید."),
            warningTitle = "خلافی تجمیعی",
            filledBtnText = "خلافی تجمیعی",
            onBtnClicked = {
                selectNoDetailsInquiry()
            }
        )
        // Detaching the sheet restores detail mode and clears customInquiryType.
        sheet.onDetached = {
            resetToDetailsInquiry()
        }
        sheet.show()
    }

    private fun selectNoDetailsInquiry() {
        // Does nothing without a plate; otherwise it switches the mode, inquiry type and go-bank
        // item before starting the summary inquiry.
        plateNumber?.let {
            isDetailsInquiry = false
            // Uses the same name as the summary endpoint chosen in callProductInquiry.
            customInquiryType = if (vehicleType == VehicleType.Car)
                "TrafficFinesInquiryByPlateNumberNoDetail"
            else
                "MotorTrafficFinesInquiryByPlateNumberNoDetail"
            itemForGoBankEvent = "summary"
            onNoDetailsTrafficFinesInquirySelected(it)
        }
    }

    private fun resetToDetailsInquiry() {
        isDetailsInquiry = true
        customInquiryType = null
    }

    fun checkInputsActiveBtnInquire() {
        val mobileNumber = plateNumber?.mobileNumber
        val nationalID = plateNumber?.nationalID
        // Example: a 10-character mobile number leaves isMobileNumberFilled false, so the button
        // stays disabled.
        isMobileNumberFilled = mobileNumber?.length == 11
        isNationalIDFilled = nationalID?.length == 10
        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    private fun onMobileNumberChanged(s: String) {
        // With a null plateNumber the text is not stored, so the check that follows still sees
        // null.
        plateNumber?.mobileNumber = s
        checkInputsActiveBtnInquire()
    }

    private fun onNationalIDChanged(s: String) {
        plateNumber?.nationalID = s
        checkInputsActiveBtnInquire()
    }
    override val product: Product
        get() {
            // The product key depends on the vehicle type and is looked up again on each access.
            return if (vehicleType == VehicleType.Car) ProductStatusProvider.getProduct(
                "TRAFFIC_FINES_BY_PLATE",
                mainActivity
            ) else ProductStatusProvider.getProduct(
                "TRAFFIC_FINES_BY_PLATE_MOTOR",
                mainActivity
            )
        }

    override fun onBackToFragment() {
        super.onBackToFragment()
        // Coming back clears the summary inquiry type and the choose-event flag; isDetailsInquiry
        // and itemForGoBankEvent are not changed here.
        customInquiryType = null
        shouldTriggerChooseEvent = false
    }
}
