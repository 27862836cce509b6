/*
 * Lets code refer to unnamed.InputTextChanges by the name InputTextChanges from this package.
 */
package ir.elrira.ghabzino.model.applogic.input

typealias InputTextChanges = unnamed.InputTextChanges
