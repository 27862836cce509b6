/*
 * Base screen for motor-plate traffic fines inquiries. The plate watcher enables the button once
 * the plate is complete and drops a stale history item when the typed plate differs from it.
 * callProductInquiry picks the detailed or summary request from customInquiryType, which each
 * subclass sets, so this class alone sends nothing.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.ApiFailure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.VehicleType

open class MotorTrafficFinesInquiryFragment : TrafficFinesInquiryFragment() {
    override val vehicleType: VehicleType
        get() = VehicleType.Motor

    override val product: Product
        get() = ProductStatusProvider.getProduct(
            "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR",
            mainActivity
        )

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(inputViewType = InputViewType.MotorPlate, afterTextChangedCallback = {
                val plateNumber = PlateNumber.createFromString(it)
                if ((!isInquiryHistoryItemClicked) && (plateNumber.isMotorPlateFilled()) && (!plateNumber.isEqualsToMotorPlate(
                        PlateNumber.createFromString(inquiryHistoryItem?.value.orEmpty())
                    ))
                )
                    inquiryHistoryItem = null
                handleInquiryBtnEnable(plateNumber.isMotorPlateFilled())
            })
        )

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (ApiFailure) -> Unit
    ) {
        // Any other value, including null, sends no request and never calls failureCB.
        when (customInquiryType) {
            "MotorTrafficFinesInquiryByPlateNumber" -> getTrafficFines(
                endpoint = "MotorTrafficFinesInquiryByPlateNumber",
                input = input,
                failureCB = failureCB
            )

            "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> getTrafficFinesByPlateNoDetail(
                endpoint = "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                input = input,
                failureCB = failureCB
            )
        }
    }
}
