/*
 * Groups the amount, product, purchase key, line number and key-value summary of one top-up
 * reservation.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

import ir.elrira.ghabzino.model.applogic.utils.KeyValue

data class ReserveInfo(
    val Amount: Long,
    val Product: TopUpGetProductsList.TopUpProduct,
    val PurchaseKey: String,
    val LineNumber: String,
    val Summary: List<KeyValue>
)
