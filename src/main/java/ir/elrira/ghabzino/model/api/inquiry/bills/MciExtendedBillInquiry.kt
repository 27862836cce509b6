/*
 * Requests a bill by mobile number plus OTP code, with a response shaped like the gas bill output.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class MciExtendedBillInquiry {

    data class Input(val MobileNumber: String, val OtpCode: String)

    /**
     * Bill and Inquiry may be null, and only isSelected can change after construction.
     */
    data class Output(
        override val Bill: FullBill?, override val Inquiry: InquiryHistory?, override var isSelected: Boolean
    ) : BillInquiryOutput()
}
