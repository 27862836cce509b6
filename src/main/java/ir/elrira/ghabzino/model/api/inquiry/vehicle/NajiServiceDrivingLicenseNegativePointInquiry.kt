/*
 * Defines the request and response shapes for a driving license negative point inquiry; Output
 * always carries both a detail and an inquiry record.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NajiServiceDrivingLicenseNegativePointInquiry {
    data class Input(
        val LicenseNumberAndMobileNumberAndNationalID: String,
        val UniqueToken: String? = null
    )

    data class Output(
        val Detail: DrivingLicenseNegativePointDetail,
        val Inquiry: InquiryHistory
    )
}
