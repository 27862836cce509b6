/*
 * InquiryType is nullable, so an instance may carry no type.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserInquiryHistoryDetailInput(
    val InquiryType: String?,
)
