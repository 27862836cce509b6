/*
 * A line number and product code pair that TopUpProductReserveInput's list constructor serializes
 * to JSON.
 */
package ir.elrira.ghabzino.model.api

data class TopUpProductReserveModel(
    var LineNumber: String,
    var ProductCode: String
)
