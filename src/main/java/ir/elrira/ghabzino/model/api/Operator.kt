/*
 * Describes an operator and its SIM types; operatorType is computed once, at construction, from
 * Name through getOperatorTypeByName.
 */
package ir.elrira.ghabzino.model.api

data class Operator(
    val Color: String,
    val Icon: String,
    val Name: String,
    val ShowName: String,
    val SimTypes: List<NameShowName>
) {
    val operatorType: OperatorType = Name.getOperatorTypeByName()
}
