/*
 * Product-list request packing service, operator, SIM type and line number into one string field.
 */
package ir.elrira.ghabzino.model.api

data class TopUpGetProductsListInput(
    val ServiceAndOperatorAndSimTypeAndLineNumber: String
)
