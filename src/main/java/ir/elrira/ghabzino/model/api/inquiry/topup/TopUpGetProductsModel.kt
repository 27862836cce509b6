/*
 * Holds the separate, mutable parts of a top-up product lookup.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

data class TopUpGetProductsModel(
        var Service: String,
        var Operator: String,
        var SimType: String,
        var LineNumber: String
)
