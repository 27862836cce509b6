/*
 * Runs the detailed traffic fines inquiry with images for one plate. When isDetailsInquiry is set,
 * callProductInquiry calls getTrafficFines with a with-image endpoint, reports "detailsImage" and
 * passes true for images; otherwise it calls the no-detail endpoint. Both the endpoint and the
 * product depend on vehicleType, which is read from mVehicleType, so the launching fragment must
 * set that field before starting this one.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.ApiFailure
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.VehicleType

/**
 * A simple [Fragment] subclass.
 */
class TrafficFinesDetailsWithImagesInquiryFragment : TrafficFinesDetailsInquiryFragment() {
    override var shouldTriggerChooseEvent: Boolean = false
    override var itemForGoBankEvent: String = "detailsImage"

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (ApiFailure) -> Unit
    ) {
        if (isDetailsInquiry) {
            getTrafficFines(
                if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberWithImage" else "MotorTrafficFinesInquiryByPlateNumberWithImage",
                input,
                "detailsImage",
                true,
                failureCB
            )
        } else {
            getTrafficFinesByPlateNoDetail(
                if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                input,
                failureCB
            )
        }
    }

    override val vehicleType get() = mVehicleType

    override val cartIconVisibility: Boolean
        get() = true

    override val product: Product get() {
        // Uses the same Car versus other-type split as the endpoints, so the catalog product
        // always matches the endpoint family that was called.
        if (vehicleType == VehicleType.Car) {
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
}
