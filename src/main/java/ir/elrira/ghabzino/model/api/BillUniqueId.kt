/*
 * Wraps one unique-ID string in its own type, compared by value.
 */
package ir.elrira.ghabzino.model.api

data class BillUniqueId(val UniqueID: String)
