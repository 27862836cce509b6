/*
 * First screen of the annual toll inquiry, where the user enters a car plate. The inquiry button
 * is enabled only while the parsed plate reports itself filled. On click, the plate comes from a
 * clicked history item, a remembered history item, or the typed text. If a typed plate has the
 * same PlateNumber as a history entry, that entry's VIN and national ID are copied into it. Every
 * path that has a plate ends by reporting a start event and opening the step-two fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.Inquiry
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel
import unnamed.LaunchMode
import unnamed.NavigationHelper

class CarAnnualTollInquiryStepOneFragment : CarAnnualTollInquiryFragment() {

    private var isCarPlateFilled = false
    private var source: String = ""
    private var plateNumber: CarPlateNumber? = null

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("CAR_ANNUAL_TOLL", mainActivity)

    override fun onCreate() {
        super.onCreate()
        if (plateNumber != null) {
            with(plateNumber!!) {
                setValueToInput(
                    product.inputs.first(),
                    (toStringPlate() ?: "")
                )
                handleInquiryBtnEnable(true)
                checkCarAnnualTollBillInquiryTaxGroupList(this)
            }
        }
    }

    companion object {
        /**
         * A filled typed plate that differs from the remembered history item clears that item,
         * unless the change came from clicking a history item. Button enablement follows the
         * filled state on every change.
         */
        fun carPlateTextChanged(fragment: CarAnnualTollInquiryStepOneFragment, it: String) {
            val plateNumber = CarPlateNumber.createFromString(it)
            fragment.isCarPlateFilled = plateNumber.isCarPlateFilled()
            val inquiryHistoryItemChecking = !fragment.isInquiryHistoryItemClicked
            val isCarPlateFilled = fragment.isCarPlateFilled
            when (inquiryHistoryItemChecking && isCarPlateFilled) {
                // A null history item is compared against a plate parsed from an empty string.
                true -> when (!plateNumber.isEqualsToCarPlate(CarPlateNumber.createFromString(fragment.inquiryHistoryItem?.value
                    ?: ""))) {
                    true -> {
                        fragment.inquiryHistoryItem = null
                    }
                    false -> {
                    }
                }
                false -> {
                }
            }
            fragment.handleInquiryBtnEnable(fragment.isCarPlateFilled)
        }

    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputType.CarPlate
            ) {
                carPlateTextChanged(this, it)
            }
        )

    override fun onInquiryButtonClicked(
        values: List<String>,
    ) {
        // A clicked history item wins. The flag is reset, so a later click takes the
        // remembered-item branch while inquiryHistoryItem is still set.
        if (isInquiryHistoryItemClicked) {
            getCarAnnualTollBillInquiryTaxGroupList(
                CarPlateNumber.createFromString(
                    this.inquiryHistoryItem?.value ?: ""
                )
            )
            isInquiryHistoryItemClicked = false
        } else if (inquiryHistoryItem != null) {
            // If the history item's value is null, no plate is built and the click does nothing.
            getCarAnnualTollBillInquiryTaxGroupList(
                inquiryHistoryItem?.value?.let { CarPlateNumber.createFromString(it) }
            )
        } else {
            val plateNumber = CarPlateNumber.createFromString(
                values.firstOrNull() ?: ""
            )
            // Matching compares only the PlateNumber of the two full server models. A typed plate
            // and a history entry with equal PlateNumber therefore match whatever their other
            // fields hold.
            val serverModel = plateNumber.toFullServerModel()
            val inquiryDataFound: Inquiry? =
                findInInquiryHistoryItems {
                    matchesInquiryHistoryItem(serverModel, it)
                }
            // A match reuses the stored VIN and national ID and opens step two with the auto-click
            // flag set, so the user need not retype them.
            if (inquiryDataFound != null) {
                plateNumber.VIN = inquiryDataFound.vin
                plateNumber.nationalID = inquiryDataFound.nationalId
                getCarAnnualTollBillInquiryTaxGroupList(plateNumber)
            } else {
                // With no history match, step two opens without the auto-click flag and the user
                // types the VIN and national ID.
                reportStartEvent(plateNumber)
                startCarAnnualTollInquiryStepTwoFragment(plateNumber)
            }
        }
    }

    /**
     * No server call happens here. It reports the start event, opens step two with the auto-click
     * flag, and returns null for a null plate.
     */
    private fun getCarAnnualTollBillInquiryTaxGroupList(plateNumber: CarPlateNumber?) =
        plateNumber?.let {
            reportStartEvent(plateNumber)
            startCarAnnualTollInquiryStepTwoFragment(plateNumber, true)
        }

    private fun reportStartEvent(plateNumber: CarPlateNumber) {
        reportStartEvent(
            product.eventNameAbbreviation,
            null,
            plateNumber.carPlateSectionsAsMap,
            this.inquiryHistoryItem?.ID,
        )
    }

    /**
     * Passes the plate and the scanned-data state on to step two.
     */
    private fun startCarAnnualTollInquiryStepTwoFragment(
        plateNumber: CarPlateNumber,
        shouldPerformInquiryButtonClick: Boolean = false,
    ) = CarAnnualTollInquiryStepTwoFragment().also { nextFragment ->
        nextFragment.carPlateNumber =
            plateNumber
        nextFragment.hasScannedData =
            this.hasScannedData
        nextFragment.scannedData =
            this.scannedData
        nextFragment.shouldPerformInquiryButtonClick =
            shouldPerformInquiryButtonClick
    }
        .let {
            start(it, null)
        }

    override fun onBackPressed(): Boolean {
        return when (source) {
            "fileRegister" -> {
                NavigationHelper.startFragment(
                    mainActivity,
                    MainFragment(),
                    clearStack = true,
                    cleanAllBackStack = false,
                    launchMode = LaunchMode.NORMAL,
                )
                true
            }
            else -> super.onBackPressed()
        }
    }

    private fun matchesInquiryHistoryItem(
        plateNumber: CarPlateNumber.ServerModel,
        it: Inquiry,
    ) =
        CarPlateNumber.createFromString(
            it.value
        ).toFullServerModel().let { plateNumberFromHistoryItem ->
            plateNumber.PlateNumber ==
                    plateNumberFromHistoryItem.PlateNumber
        }
}
