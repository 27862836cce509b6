/*
 * Car traffic fines inquiry fixed to the summary by-plate type. It continues through the
 * no-details handler and reports "summary" for the bank event.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.PlateNumber

class CarTrafficFinesInquiryNoDetailsFragment : CarTrafficFinesInquiryFragment() {

    override var customInquiryType: String? = "TrafficFinesInquiryByPlateNumberNoDetail"
    override var itemForGoBankEvent: String = "summary"


    override fun continueInquiryProcedure(plateNumber: PlateNumber) {
        onNoDetailsTrafficFinesInquirySelected(plateNumber)
    }


}
