/*
 * Direct top-up request (amount, line number) and response (payment link) shapes.
 */
package ir.elrira.ghabzino.model.api

class TopUpDirectPurchase {
    data class Input(
        val Amount: Long,
        val LineNumber: String
    )

    data class Output(
        val PaymentLink: String
    )
}
