/*
 * Pairs a mobile number with its one-time code for extended bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class MciExtendedBillInquiryInput(
        val MobileNumber : String ,
        val OtpCode: String
)
