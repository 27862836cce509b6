/*
 * Pairs request and reply types: one combined text goes in; a Detail plus an InquiryHistory come
 * back.
 */
package ir.elrira.ghabzino.model.api.inquiry.travel

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NajiServicePassportStatusInquiry {
    data class Input(
        val MobileNumberAndNationalID: String
    )

    data class Output(
        val Detail: Detail,
        val Inquiry: InquiryHistory
    )
}
