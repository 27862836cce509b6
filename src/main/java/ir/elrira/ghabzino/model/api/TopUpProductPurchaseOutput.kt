/*
 * Product-purchase response; paymentLink() gives Java callers the link directly.
 */
package ir.elrira.ghabzino.model.api

data class TopUpProductPurchaseOutput(
    val PaymentLink: String
) {
    @get:JvmName("paymentLink") val paymentLink get() = PaymentLink
}
