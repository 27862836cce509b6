/*
 * Product-purchase request carrying an amount and a purchase key.
 */
package ir.elrira.ghabzino.model.api

data class TopUpProductPurchaseInput(
    val Amount: Long,
    val PurchaseKey: String
)
