/*
 * Holds the line number and product code for a reserve as mutable fields.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

data class TopUpProductReserveModel(
        var LineNumber: String,
        var ProductCode: String
)
