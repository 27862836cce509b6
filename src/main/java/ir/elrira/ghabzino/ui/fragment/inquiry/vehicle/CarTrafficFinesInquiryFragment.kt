/*
 * Base for car traffic fines inquiries by plate. callProductInquiry picks a request by comparing
 * customInquiryType against two strings. The plate watcher drops a stale history item and enables
 * the button only when the plate is filled.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.ApiFailure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.VehicleType

open class CarTrafficFinesInquiryFragment : TrafficFinesInquiryFragment() {

    override val product: Product
        get() = ProductStatusProvider.getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE", mainActivity)

    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (ApiFailure) -> Unit) {
        // Only these two type strings start a request. Any other value, including null, sends
        // nothing and never calls failureCB.
        if (customInquiryType == "TrafficFinesInquiryByPlateNumber") {
            getTrafficFines("TrafficFinesInquiryByPlateNumber", input, failureCB = failureCB)
        } else if (customInquiryType == "TrafficFinesInquiryByPlateNumberNoDetail") {
            getTrafficFinesByPlateNoDetail("TrafficFinesInquiryByPlateNumberNoDetail", input, failureCB)
        }
    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(InputTextChanges(InputViewType.CarPlate, afterTextChangedCallback = {
            val carPlate = PlateNumber.createFromString(it)
            if (!isInquiryHistoryItemClicked) {
                // A typed plate that differs from the selected history item drops that item
                if (carPlate.isCarPlateFilled() &&
                    !carPlate.isEqualsToCarPlate(
                        PlateNumber.createFromString(
                            inquiryHistoryItem?.value ?: ""
                        )
                    )
                ) {
                    inquiryHistoryItem = null
                }
            }


            handleInquiryBtnEnable(carPlate.isCarPlateFilled())
        }))

    /**
     * Fixes the vehicle type to car for the inherited traffic fines flow.
     */
    override val vehicleType: VehicleType
        get() = VehicleType.Car
}
