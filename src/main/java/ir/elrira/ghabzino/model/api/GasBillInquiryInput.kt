/*
 * Request carrying a single ParticipateCode string for a gas bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class GasBillInquiryInput(
    val ParticipateCode: String
)
