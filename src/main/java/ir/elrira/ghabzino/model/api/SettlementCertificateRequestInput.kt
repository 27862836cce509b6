/*
 * Wraps one string, TransactionUniqueID, as a request value with generated equality.
 */
package ir.elrira.ghabzino.model.api

data class SettlementCertificateRequestInput(val TransactionUniqueID: String)
