/*
 * Nests the card enrollment output: an enrollment link and a transaction ID.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakCardEnrollment {
    data class Output(
            val CardEnrollmentLink: String,
            val TransactionID: String
    )

}
