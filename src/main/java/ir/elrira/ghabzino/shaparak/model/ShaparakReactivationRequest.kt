/*
 * Carries a reactivation reply: a link and a transaction ID, with no input type.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakReactivationRequest {
    data class Output(
        val ReactivationLink: String,
        val TransactionID: String
    )

}
