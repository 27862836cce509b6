/*
 * Models the output carrying a reactivation link alongside its transaction ID.
 */
package ir.elrira.ghabzino.model.api

class ShaparakReactivationRequest {

    data class Output(
        val ReactivationLink: String,
        val TransactionID: String
    )
}
