/*
 * Three states, with SEMI_CHECKED between NOT_CHECKED and CHECKED in declaration order.
 */
package ir.elrira.ghabzino.model.api

enum class SelectionState {
    NOT_CHECKED, SEMI_CHECKED, CHECKED
}
