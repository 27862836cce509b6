/*
 * Nests a transaction-ID input and a description-only output type.
 */
package ir.elrira.ghabzino.model.api

class ShaparakReportCardEnrollmentResult {

    data class Input(
        val TransactionID: String
    )

    data class Output(
        val Description: String
    )
}
