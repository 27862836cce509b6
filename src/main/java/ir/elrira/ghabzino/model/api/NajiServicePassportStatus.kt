/*
 * Pairs a Detail value with its inquiry history; neither field may be null.
 */
package ir.elrira.ghabzino.model.api

data class NajiServicePassportStatus(
    val Detail: Detail,
    val Inquiry: InquiryHistory
)
