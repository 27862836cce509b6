/*
 * Carries the single identification code sent for a toll bill inquiry.
 */
package ir.elrira.ghabzino.model.api

data class TehranMunicipalityDirectTollBillInquiryInput(
    val IdentificationCode: String
)
