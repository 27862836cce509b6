/*
 * Operators the app tells apart, with NOT_RECOGNIZED for any number or name that matches none of
 * them.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

enum class OperatorType {
    MCI, Irancell, Irancell_TDLTE, Rightel, NOT_RECOGNIZED
}
