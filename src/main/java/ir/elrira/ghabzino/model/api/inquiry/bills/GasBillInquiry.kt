/*
 * Groups a gas bill request, keyed only by a ParticipateCode string, with an output shaped like
 * the other BillInquiryOutput types.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class GasBillInquiry {
    data class Input(val ParticipateCode: String)

    /**
     * Either Bill or Inquiry can be null, so readers must check both.
     */
    data class Output(
        override val Bill: FullBill?,
        override val Inquiry: InquiryHistory?,
        override var isSelected: Boolean
    ) : BillInquiryOutput()
}
