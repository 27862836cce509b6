/*
 * Pairs one amount value string with a mutable selection flag.
 */
package ir.elrira.ghabzino.model.constant

data class AmountItem(val value: String, var Selected: Boolean)
