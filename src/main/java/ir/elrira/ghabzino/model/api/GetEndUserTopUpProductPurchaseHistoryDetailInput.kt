/*
 * Request body identifying one top-up purchase by its numeric ID.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserTopUpProductPurchaseHistoryDetailInput(
    val ID: Long
)
