/*
 * Holds only a flag saying whether a one-time code is required.
 */
package ir.elrira.ghabzino.model.api

data class MciExtendedBillInquiryRequestOtpOutput(
    val OtpRequired : Boolean
)
