/*
 * Response giving a top-up purchase's amount and its payment object.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserTopUpProductPurchaseHistoryDetailOutput(
    val Amount: Long,
    val PaymentObject: PaymentObject
)
