/*
 * Defines the data shapes for a third-party insurance inquiry: Input carries one identifier
 * string, and Output pairs an InquiryHistory with a ThirdPartyInsuranceResult of policy details.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class ThirdPartyInsuranceInquiry {
    /**
     * Holds a single string; nothing in this class splits or checks its contents.
     */
    data class Input(
        val NationalIDAndUniqueInsurancePolicy: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Result: ThirdPartyInsuranceResult
    )

    /**
     * Only the attachment field is nullable and holds a list of KeyValue lists; the other three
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
