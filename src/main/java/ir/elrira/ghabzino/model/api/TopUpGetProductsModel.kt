/*
 * Mutable holder of service, operator, SIM type and line number for a products query.
 */
package ir.elrira.ghabzino.model.api

data class TopUpGetProductsModel(
    var Service: String,
    var Operator: String,
    var SimType: String,
    var LineNumber: String
)
