/*
 * Wraps a single non-null string, downloadUrl, as an immutable value.
 */
package ir.elrira.ghabzino.model.api

data class SettlementCertificateRequestOutput(val downloadUrl: String)
