/*
 * Lists the values that Operator.operatorType can hold, including NOT_RECOGNIZED.
 */
package ir.elrira.ghabzino.model.api

enum class OperatorType {
    MCI,
    Irancell,
    Irancell_TDLTE,
    Rightel,
    NOT_RECOGNIZED
}
