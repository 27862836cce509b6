/*
 * Three selection states in declared order: unchecked, partly checked, checked.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

enum class SelectionState {
    NOT_CHECKED,
    SEMI_CHECKED,
    CHECKED
}
