/*
 * Runs the traffic fines inquiry flow for a vehicle plate. onInquiryButtonClicked resolves the
 * plate, reports the start event and shows a bottom sheet offering three inquiry types. The
 * summary choice goes straight into InquiryUtils.continueInquiry. The two detailed choices instead
 * start a second inquiry fragment, handing it this screen's plate, inquiry type, vehicle type and
 * scan state. getTrafficFines and getTrafficFinesByPlateNoDetail send the server requests, and on
 * success they open the detailed or summary result screen with the plate's sections attached.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.SelectTrafficFinesInquiryTypeBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment
import unnamed.ApiFailure
import unnamed.CallbackOptions
import unnamed.InquiryOutput5
import unnamed.InquiryUtils
import unnamed.PlateDetailsOutput
import unnamed.PlateMobileNationalIdInput
import unnamed.PlateNumber
import unnamed.PlateNumberInput
import unnamed.JsonConverter
import unnamed.VehicleType

/**
 * A simple [Fragment] subclass.
 */
abstract class TrafficFinesInquiryFragment : BaseNajiInputFragment() {
    /**
     * Holds the inquiry type picked in the bottom sheet, as "details", "summary" or
     * "detailsImage", and is the only item in itemsForGoBankEvent. It stays empty until a choice
     * is made.
     */
    open var itemForGoBankEvent: String = ""

    abstract val vehicleType: VehicleType

    override val cartIconVisibility: Boolean
        get() = true

    override val itemsForGoBankEvent: Array<String> get() {
        return arrayOf(itemForGoBankEvent)
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        val plateNumber: PlateNumber?
        if (isInquiryHistoryItemClicked) {
            plateNumber = inquiryHistoryItem?.value?.let { PlateNumber.createFromString(it) }
            isInquiryHistoryItemClicked = false
        } else if (inquiryHistoryItem != null) {
            plateNumber = inquiryHistoryItem?.value?.let { PlateNumber.createFromString(it) }
        } else {
            plateNumber = PlateNumber.createFromString(values.firstOrNull() ?: "")
            // Reuse the contact details saved with a matching plate in the inquiry history
            val foundInInquiryHistoryItems = findInInquiryHistoryItems {
                // Plates are matched by their string form, so a typed plate picks up the mobile
                // number and national ID saved with an equal history plate.
                plateNumber.toStringPlate() == PlateNumber.createFromString(it.value).toStringPlate()
            }
            foundInInquiryHistoryItems?.apply {
                plateNumber.mobileNumber = mobileNumber
                plateNumber.nationalID = nationalId
            }
        }

        // If the plate is null, for example because the history item has no value, no start event
        // is reported and the bottom sheet does not open.
        plateNumber?.let {
            reportStartEvent(
                product.eventNameAbbreviation,
                null,
                it.getCarPlateSectionsAsMap(),
                inquiryHistoryItem?.ID
            )
            continueInquiryProcedure(it)
        }
    }

    open fun continueInquiryProcedure(plateNumber: PlateNumber) {
        // Each callback stores the chosen type in both itemForGoBankEvent and customInquiryType
        // before branching. This way, later bank events and the inquiry itself carry the user's
        // choice.
        SelectTrafficFinesInquiryTypeBottomSheet(
            mainActivity,
            plateNumber,
            vehicleType,
            {
                reportConfirmInquiryTypeEvent(product.eventNameAbbreviation, "details")
                itemForGoBankEvent = "details"
                customInquiryType = it
                onDetailsTrafficFinesInquirySelected(plateNumber)
            },
            {
                reportConfirmInquiryTypeEvent(product.eventNameAbbreviation, "summary")
                itemForGoBankEvent = "summary"
                customInquiryType = it
                onNoDetailsTrafficFinesInquirySelected(plateNumber)
            },
            {
                reportConfirmInquiryTypeEvent(product.eventNameAbbreviation, "detailsImage")
                itemForGoBankEvent = "detailsImage"
                customInquiryType = it
                onDetailsWithImagesTrafficFinesInquirySelected(plateNumber)
            }
        ).show()
    }

    fun onDetailsTrafficFinesInquirySelected(plateNumber: PlateNumber) {
        // The details path opens a second input fragment and marks the product two-step. The
        // summary path at onNoDetailsTrafficFinesInquirySelected clears this flag instead.
        product.isTwoStepProduct = true
        // If the mobile number and national ID are both already present, for example copied from
        // history, the new fragment is told to press its inquiry button on its own. Otherwise it
        // opens and waits for input.
        if (!plateNumber.mobileNumber.isNullOrEmpty() && !plateNumber.nationalID.isNullOrEmpty()) {
            startTrafficFinesDetailsInquiryFragment(plateNumber, true)
        } else {
            startTrafficFinesDetailsInquiryFragment(plateNumber)
        }
    }

    private fun startTrafficFinesDetailsInquiryFragment(
        plateNumber: PlateNumber,
        shouldPerformInquiryButtonClick: Boolean = false
    ) {

        // Every field is assigned inside apply before start is called, so the new fragment already
        // has this screen's context when it runs. A null inquiryType is passed on as an empty
        // string.
        mainActivity.start(TrafficFinesDetailsInquiryFragment().apply {
            this.plateNumber = plateNumber
            trafficFinesDetailsInquiryType = this@TrafficFinesInquiryFragment.inquiryType.orEmpty()
            mVehicleType = this@TrafficFinesInquiryFragment.vehicleType
            scannedData = this@TrafficFinesInquiryFragment.scannedData
            hasScannedData = this@TrafficFinesInquiryFragment.hasScannedData
            this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
        }, null)

    }

    fun onNoDetailsTrafficFinesInquirySelected(plateNumber: PlateNumber) {
        product.isTwoStepProduct = false
        InquiryUtils.continueInquiry(this, plateNumber)
    }


    fun onDetailsWithImagesTrafficFinesInquirySelected(plateNumber: PlateNumber) {
        product.isTwoStepProduct = true
        if (!plateNumber.mobileNumber.isNullOrEmpty() && !plateNumber.nationalID.isNullOrEmpty()) {
            startTrafficFinesDetailsWithImagesInquiryFragment(plateNumber, true)
        } else {
            startTrafficFinesDetailsWithImagesInquiryFragment(plateNumber, false)
        }
    }

    private fun startTrafficFinesDetailsWithImagesInquiryFragment(
        plateNumber: PlateNumber,
        shouldPerformInquiryButtonClick: Boolean
    ) {
        mainActivity.start(TrafficFinesDetailsWithImagesInquiryFragment().apply {
            this.plateNumber = plateNumber

            trafficFinesDetailsInquiryType = this@TrafficFinesInquiryFragment.inquiryType.orEmpty()

            mVehicleType = this@TrafficFinesInquiryFragment.vehicleType
            scannedData = this@TrafficFinesInquiryFragment.scannedData
            hasScannedData = this@TrafficFinesInquiryFragment.hasScannedData
            this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
        }, null)
    }

    fun getTrafficFines(
        endpoint: String,
        input: PlateNumber?,
        eventItem: String = "details",
        isDetailsInquiryWithImages: Boolean = false,
        failureCB: (ApiFailure) -> Unit
    ) {
        // If input is null, requestInput is also null and the call is made with no body. Otherwise
        // the plate's full server model is sent as a JSON string.
        val ghabzinoApiServer = ghabzinoApiServer1
        // The full plate model is sent as a serialized string
        val requestInput = input?.toFullServerModel()?.let {
            PlateMobileNationalIdInput(JsonConverter().toJson(it))
        }
        val callbackOptions = CallbackOptions<PlateDetailsOutput>()
        // Turning off the common failure handling routes errors only to failureCB, so the caller
        // decides how failures are shown.
        callbackOptions.useCommonFailureCallback = false
        // The success event records the total amount, the plate sections, the number of fines and
        // eventItem before the result screen opens.
        callbackOptions.onSuccess = { output ->
            reportFinalizedSuccessEvent(product.eventNameAbbreviation, output?.totalAmount, input?.carPlateSectionsAsMap, output?.details?.size, arrayOf(eventItem), null)
            showTrafficFinesDetails(output, input, isDetailsInquiryWithImages)
        }
        callbackOptions.onFailure = failureCB
        ghabzinoApiServer.call(
            callbackOptions,
            endpoint,
            requestInput
        )
    }

    fun getTrafficFinesByPlateNoDetail(
        endpoint: String,
        input: PlateNumber?,
        failureCB: (ApiFailure) -> Unit
    ) {
        val ghabzinoApiServer = ghabzinoApiServer1
        // The no-detail request sends only the plate's string form, so input must not be null at
        // this point. The !! throws if it is.
        val requestInput = PlateNumberInput(input?.toStringPlate()!!)
        val callbackOptions = CallbackOptions<InquiryOutput5>()
        callbackOptions.useCommonFailureCallback = false
        // This success path opens the summary screen without reporting a finalized event, unlike
        // getTrafficFines.
        callbackOptions.onSuccess = { output ->
            showInquiryOutput(output, input)
        }
        callbackOptions.onFailure = failureCB
        ghabzinoApiServer.call(
            callbackOptions,
            endpoint,
            requestInput
        )
    }

    /**
     * Opens the fines with their details. The plate's sections go with them for the result screen's
     * reports.
     */
    private fun showTrafficFinesDetails(output: PlateDetailsOutput?, input: PlateNumber?, isDetailsInquiryWithImages: Boolean) {
        val resultFragment = TrafficFinesResultDetailsFragment()
        resultFragment.setResult(output)
        resultFragment.setVehicleType(vehicleType)
        resultFragment.setDetailsInquiryWithImages(isDetailsInquiryWithImages)
        resultFragment.source = "inquiry"
        // The result screen receives a null map when input is null.
        resultFragment.inputValuesMap = input?.carPlateSectionsAsMap
        start(resultFragment, null)
    }

    /** Opens the fines' summary (one total bill) with the plate owner's details the inquiry used. */
    private fun showInquiryOutput(output: InquiryOutput5?, input: PlateNumber?) {
        val resultFragment = TrafficFinesResultSummaryFragment()
        resultFragment.setResult(output)
        resultFragment.setVehicleType(vehicleType)
        resultFragment.setNationalId(input?.nationalID)
        resultFragment.setMobileNumber(input?.mobileNumber)
        resultFragment.source = "inquiry"
        resultFragment.inputValuesMap = input?.carPlateSectionsAsMap
        start(resultFragment, null)
    }
}
