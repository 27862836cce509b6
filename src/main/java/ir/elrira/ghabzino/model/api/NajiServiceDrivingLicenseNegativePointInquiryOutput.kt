/*
 * Pairs a negative point detail with its inquiry history; neither field may be null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServiceDrivingLicenseNegativePointInquiryOutput(
    val Detail: DrivingLicenseNegativePointDetail,
    val Inquiry: InquiryHistory
)
