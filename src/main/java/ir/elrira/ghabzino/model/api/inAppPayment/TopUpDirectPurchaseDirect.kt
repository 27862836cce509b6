/*
 * Data holders for a direct top-up: Input carries amount, line number and Body; Output returns a
 * PaymentKey.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class TopUpDirectPurchaseDirect {


    data class Input(
        val Amount: Long,
        val Body: String,
        val LineNumber: String,
    )


    data class Output(
        val PaymentKey: String,
    )
}
