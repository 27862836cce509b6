/*
 * Lets qc use SettlementCertificateRequestOutput under the name ConfigResponse.
 */
package qc

typealias ConfigResponse = ir.elrira.ghabzino.model.api.SettlementCertificateRequestOutput
