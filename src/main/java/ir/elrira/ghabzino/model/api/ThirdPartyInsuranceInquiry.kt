/*
 * Groups the request and response shapes of a third-party insurance inquiry. Input holds one
 * combined national-ID-and-policy string, and Output pairs an InquiryHistory entry with the policy
 * result.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

/**
 * Has no members of its own and only namespaces the nested types, as in
 * ThirdPartyInsuranceInquiry.Input.
 */
class ThirdPartyInsuranceInquiry {
    data class Input(
        val NationalIDAndUniqueInsurancePolicy: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Result: ThirdPartyInsuranceResult
    )

    /**
     * The attachment extra info is a list of KeyValue lists and may be null, while the other three
     * extra-info lists are non-null.
     */
    data class ThirdPartyInsuranceResult(
        val CompanyDocumentName: String,
        val CompanyName: String,
        val EndDate: String,
        val EndDateInDays: Long,
        val EndsInLessThanTwoMonth: Boolean,
        val FullName: String,
        val IssueDate: String,
        val PdfUrl: String,
        val StartDate: String,
        val ThirdPartyInsuranceAttachmentExtraInfoArray: List<List<KeyValue>>?,
        val ThirdPartyInsuranceContractExtraInfo: List<KeyValue>,
        val ThirdPartyInsuranceVehicleExtraInfo: List<KeyValue>,
        val ThirdPartyInsuranceVehicleLossExtraInfo: List<KeyValue>
    )
}
