/*
 * Pairs a documents status detail with its inquiry history; neither field may be null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServiceCarIdentificationDocumentsStatusInquiryOutput(
    val detail: CarIdentificationDocumentsStatusDetail,
    val inquiry: InquiryHistory
)
