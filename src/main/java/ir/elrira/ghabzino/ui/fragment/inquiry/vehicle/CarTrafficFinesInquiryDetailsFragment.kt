/*
 * Car traffic fines inquiry fixed to the detailed by-plate type. After plate entry it continues
 * through the details handler and reports "details" for the bank event.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.PlateNumber

class CarTrafficFinesInquiryDetailsFragment : CarTrafficFinesInquiryFragment() {

    override fun continueInquiryProcedure(plateNumber: PlateNumber) {
        onDetailsTrafficFinesInquirySelected(plateNumber)
    }

    override var customInquiryType: String? = "TrafficFinesInquiryByPlateNumber"
    override var itemForGoBankEvent: String = "details"
}
