/*
 * Holds request and response shapes mapping a transaction ID to a download URL.
 */
package ir.elrira.ghabzino.model.api.utils

class SettlementCertificateRequest {

    data class Input(
        val TransactionUniqueID: String
    )

    data class Output(
        val DownloadUrl: String
    )


}
