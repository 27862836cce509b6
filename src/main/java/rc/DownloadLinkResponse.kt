/*
 * Lets rc use SettlementCertificateRequestOutput under the name DownloadLinkResponse.
 */
package rc

typealias DownloadLinkResponse = ir.elrira.ghabzino.model.api.SettlementCertificateRequestOutput
