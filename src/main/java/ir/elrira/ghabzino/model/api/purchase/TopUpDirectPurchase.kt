/*
 * Direct top-up purchase shapes: an amount and line number go in, and a non-null payment link and
 * key come out.
 */
package ir.elrira.ghabzino.model.api.purchase

class TopUpDirectPurchase {
    data class Input(
        val Amount: Long,
        val LineNumber: String
    )

    data class Output(
        val PaymentLink: String,
        val PaymentKey: String
    )
}
