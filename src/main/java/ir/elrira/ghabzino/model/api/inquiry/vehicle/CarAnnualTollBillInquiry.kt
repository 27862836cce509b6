/*
 * Request and reply types for a toll bill inquiry; the reply carries a Bill, NeedCarType and
 * NeedVin flags, and CarTypes options.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class CarAnnualTollBillInquiry {
    /**
     * CarTypeID is a nullable var, so it can be set after construction.
     */
    data class Input(
        var CarTypeID: String?,
        val PlateNumberAndVinAndNationalID: String
    )

    data class Output(
        val Bill: Bill,
        val FullName: String?,
        val CarTypes: List<KeyValue>,
        val Inquiry: InquiryHistory,
        val NeedCarType: Boolean,
        val NeedVin: Boolean,
        val PlateNumber: String
    )
}
