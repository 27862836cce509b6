/*
 * Describes a purchase request, an amount with a key, and its payment link reply.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

class TopUpProductPurchase {
    data class Input(
            val Amount: Long,
            val PurchaseKey: String
    )

    data class Output(
            val PaymentLink: String,
            val PaymentKey: String
    )
}
