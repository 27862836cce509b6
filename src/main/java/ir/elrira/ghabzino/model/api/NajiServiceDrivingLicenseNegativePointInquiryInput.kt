/*
 * Carries one combined license, mobile and national ID string, plus an optional token that
 * defaults to null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServiceDrivingLicenseNegativePointInquiryInput(
    val LicenseNumberAndMobileNumberAndNationalID: String,
    val UniqueToken: String? = null
)
