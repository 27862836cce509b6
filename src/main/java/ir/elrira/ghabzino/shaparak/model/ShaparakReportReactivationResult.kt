/*
 * Reports a reactivation by transaction ID; the reply holds only a description.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakReportReactivationResult {
    data class Input(
        val TransactionID: String
    )

    data class Output(
        val Description: String
    )
}
