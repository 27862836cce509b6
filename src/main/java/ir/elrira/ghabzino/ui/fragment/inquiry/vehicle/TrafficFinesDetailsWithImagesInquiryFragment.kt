package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.VehicleType

/**
 * A simple [Fragment] subclass.
 */
class TrafficFinesDetailsWithImagesInquiryFragment : TrafficFinesDetailsInquiryFragment() {
    private var shouldTriggerChooseEvent: Boolean = false
    /**
     * Defaults to the with-images item, the same value getTrafficFines reports for this variant,
     * so go-bank events name it before any setter runs.
     */
    private var itemForGoBankEvent: String = "detailsImage"

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (Any?) -> Unit
    ) {
        // Details inquiries use the with-image endpoint, and all others use the summary endpoint.
        // Any vehicle type other than Car takes the motor endpoint.
        if (isDetailsInquiry()) {
            getTrafficFines(
                if (getVehicleType() == VehicleType.Car) "TrafficFinesInquiryByPlateNumberWithImage" else "MotorTrafficFinesInquiryByPlateNumberWithImage",
                input,
                "detailsImage",
                true,
                failureCB
            )
        } else {
            getTrafficFinesByPlateNoDetail(
                if (getVehicleType() == VehicleType.Car) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                input,
                failureCB
            )
        }
    }

    override fun getVehicleType() = mVehicleType

    override fun getCartIconVisibility(): Boolean {
        return true
    }

    override fun getItemForGoBankEvent() = itemForGoBankEvent

    override fun setItemForGoBankEvent(itemForGoBankEvent: String) {
        this.itemForGoBankEvent = itemForGoBankEvent
    }

    /**
     * The product key follows the vehicle type, and every non-car type maps to the motor product.
     */
    override fun getProduct(): Product {
        if (getVehicleType() == VehicleType.Car) {
            return ProductStatusProvider.getProduct(
                "TRAFFIC_FINES_BY_PLATE_DETAILS_WITH_IMAGES",
                mainActivity
            )
        } else {
            return ProductStatusProvider.getProduct(
                "TRAFFIC_FINES_BY_PLATE_MOTOR_DETAILS_WITH_IMAGES",
                mainActivity
            )
        }

    }

    override fun getShouldTriggerChooseEvent() = shouldTriggerChooseEvent

    override fun setShouldTriggerChooseEvent(shouldTriggerChooseEvent: Boolean) {
        this.shouldTriggerChooseEvent = shouldTriggerChooseEvent
    }
}
