/*
 * Defines the request and response shapes for a car identification documents status inquiry;
 * UniqueToken may be omitted and defaults to null.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NajiServiceCarIdentificationDocumentsStatusInquiry {
    data class Input(
        val PlateNumberAndMobileNumberAndNationalID: String,
        val UniqueToken: String? = null
    )

    data class Output(
        val Detail: CarIdentificationDocumentsStatusDetail,
        val Inquiry: InquiryHistory
    )
}
