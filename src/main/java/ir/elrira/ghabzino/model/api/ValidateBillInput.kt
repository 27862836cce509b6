/*
 * Pairs a BillID with a PaymentID, both required non-null strings.
 */
package ir.elrira.ghabzino.model.api

data class ValidateBillInput(val BillID: String, val PaymentID: String)
