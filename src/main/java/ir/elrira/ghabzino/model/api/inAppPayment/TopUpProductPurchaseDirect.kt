/*
 * Data holders for a product top-up: Input carries amount, PurchaseKey and Body; Output returns a
 * PaymentKey.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class TopUpProductPurchaseDirect {

    data class Input(
        val Amount: Long,
        val Body: String,
        val PurchaseKey: String
    )

    data class Output(
        val PaymentKey: String
    )
}
