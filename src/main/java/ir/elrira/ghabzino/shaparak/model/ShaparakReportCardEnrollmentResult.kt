/*
 * Reports a card enrollment by transaction ID; the reply holds only a description.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakReportCardEnrollmentResult {
    data class Input(
        val TransactionID: String
    )

    data class Output(
        val Description: String
    )
}
