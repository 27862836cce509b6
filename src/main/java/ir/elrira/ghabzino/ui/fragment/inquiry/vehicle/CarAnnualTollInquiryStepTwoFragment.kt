/*
 * Second step of the inquiry, which collects the VIN and national ID for the plate chosen in step
 * one. The plate itself is shown in an extra view. The completed plate is sent to the shared tax
 * group check. The inquiry button is enabled only when the VIN has at least 8 characters and the
 * national ID exactly 10. When step one set shouldPerformInquiryButtonClick, both fields are
 * prefilled from the plate, and inquiry history is not initialised on this screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.ExtraView
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel

class CarAnnualTollInquiryStepTwoFragment : CarAnnualTollInquiryFragment() {

    private var isVINFilled = false
    private var isNationalIDFilled = false
    var carPlateNumber: CarPlateNumber? = null
    override var shouldTriggerChooseEvent: Boolean = false

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("CAR_ANNUAL_TOLL_STEP_TWO", mainActivity)

    override fun onCreate() {
        super.onCreate()
        // Scanned data is applied only when step one passed hasScannedData along.
        if (hasScannedData)
            setScannedData()
    }

    companion object {
        /**
         * For example, a 7-character VIN keeps the button disabled even with a valid national ID.
         * Eight or more characters enable it once the ID is also filled.
         */
        fun vinChanged(fragment: CarAnnualTollInquiryStepTwoFragment, it: String) =
            it.length.let { vinLength ->
                (vinLength >= 8).let { vinConfirm ->
                    fragment.isVINFilled =
                        vinConfirm
                    fragment.handleInquiryBtnEnable(
                        fragment.isNationalIDFilled &&
                                vinConfirm
                    )
                }
            }

        /**
         * A 10-character ID that differs from the remembered item's nationalId clears that item,
         * unless a history item was just clicked. The button then needs both flags.
         */
        fun nationalIdChanged(fragment: CarAnnualTollInquiryStepTwoFragment, it: String) {
            fragment.isNationalIDFilled =
                it.length.let { nationalIDLength ->
                    val nationalIDConfirm =
                        nationalIDLength == 10
                    val inquiryHistoryItemClicked =
                        fragment.isInquiryHistoryItemClicked
                    when (nationalIDConfirm && !inquiryHistoryItemClicked) {
                        true -> when (fragment.inquiryHistoryItem?.nationalId != it) {
                            true -> {
                                fragment.inquiryHistoryItem = null
                            }
                            false -> {
                            }
                        }
                        false -> {
                        }
                    }

                    nationalIDConfirm
                }
            fragment.handleInquiryBtnEnable(
                fragment.run { isVINFilled && isNationalIDFilled }
            )
        }
    }

    override val shouldInitInquiryHistory: Boolean =
        false

    override val extraView: ExtraView
        get() =
            ExtraView(
                ExtraView.ExtraViewType.CarPlate,
                carPlateNumber
            )

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.VIN)
            {
                vinChanged(this, it)
            },
            InputTextChanges(InputType.NationalID)
            {
                nationalIdChanged(this, it)
            }
        )

    /**
     * The order follows the inputs, VIN then national ID; null means no prefill.
     */
    override val inputValues: List<String?>?
        get() =
            if (shouldPerformInquiryButtonClick)
                listOf(
                    carPlateNumber?.VIN, carPlateNumber?.nationalID
                )
            else
                null

    override fun onInquiryButtonClicked(
        values: List<String>,
    ) {
        // Values are read by position, VIN first, and written into the shared plate object before
        // the check. Missing values become empty strings, and a null plate makes the click do
        // nothing.
        carPlateNumber?.let { plateNumber ->
            plateNumber
                .VIN =
                values.firstOrNull() ?: ""
            plateNumber
                .nationalID =
                values.getOrNull(1) ?: ""
            checkCarAnnualTollBillInquiryTaxGroupList(plateNumber)
        }
    }
}
