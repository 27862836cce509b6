/*
 * Carries just the mobile number for which a one-time code is requested.
 */
package ir.elrira.ghabzino.model.api

data class MciExtendedBillInquiryRequestOtpInput(
    val MobileNumber: String
)
