/*
 * Groups a transaction-ID input with an output holding only a description.
 */
package ir.elrira.ghabzino.model.api

class ShaparakReportReactivationResult {

    data class Input(
        val TransactionID: String
    )

    data class Output(
        val Description: String
    )
}
