/*
 * Pairs a water bill ID request with an output extending the shared bill-inquiry base.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class WaterBillInquiry {


    data class Input(
        val WaterBillID: String
    )

    /**
     * Both results are nullable; isSelected defaults to false.
     */
    @Suppress("PropertyName")
    data class Output(
        override val Bill: FullBill?,
        override val Inquiry: InquiryHistory?,
        override var isSelected: Boolean = false
    ) : ir.elrira.ghabzino.model.api.inquiry.bills.BillInquiryOutput()
}
