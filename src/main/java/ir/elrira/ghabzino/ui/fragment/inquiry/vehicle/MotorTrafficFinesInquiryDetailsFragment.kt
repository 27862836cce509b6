/*
 * Detailed variant of the motor traffic fines inquiry. It routes continuation to the detailed
 * flow, and its customInquiryType makes the parent call the by-plate endpoint.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.PlateNumber

class MotorTrafficFinesInquiryDetailsFragment : MotorTrafficFinesInquiryFragment() {
    override fun continueInquiryProcedure(plateNumber: PlateNumber) {
        onDetailsTrafficFinesInquirySelected(plateNumber)
    }

    override var customInquiryType: String? = "MotorTrafficFinesInquiryByPlateNumber"

    override var itemForGoBankEvent: String = "details"

}
