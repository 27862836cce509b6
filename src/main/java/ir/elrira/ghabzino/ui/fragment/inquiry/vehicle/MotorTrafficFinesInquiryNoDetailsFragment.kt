/*
 * Summary variant of the motor traffic fines inquiry. It routes continuation to the no-detail
 * flow, and its customInquiryType makes the parent call the no-detail endpoint.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.PlateNumber

class MotorTrafficFinesInquiryNoDetailsFragment : MotorTrafficFinesInquiryFragment() {
    override fun continueInquiryProcedure(plateNumber: PlateNumber) {
        onNoDetailsTrafficFinesInquirySelected(plateNumber)
    }

    override var customInquiryType: String? = "MotorTrafficFinesInquiryByPlateNumberNoDetail"

    override var itemForGoBankEvent: String = "summary"

}
