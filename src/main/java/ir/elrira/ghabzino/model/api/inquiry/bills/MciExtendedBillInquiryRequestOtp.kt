/*
 * Requests by mobile number; the response only reports whether an OTP is required.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class MciExtendedBillInquiryRequestOtp {

    data class Input(val MobileNumber: String)

    data class Output(val otpRequired: Boolean)
}
