/*
 * Request carrying a single gas bill identifier string as GasBillID.
 */
package ir.elrira.ghabzino.model.api

data class GasBillInquiryByBillIDInput(
    val GasBillID: String
)
