/*
 * Operator-list response wrapping the operators returned for a service.
 */
package ir.elrira.ghabzino.model.api

data class TopUpGetOperatorsListOutput(
    val OperatorList: List<Operator>
)
