/*
 * Groups an amount, a TopUpProduct, two strings and a list of KeyValue summary entries.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

data class ReserveInfo(val Amount: Long,
                       val Product: TopUpProduct,
                       val PurchaseKey: String,
                       val LineNumber: String,
                       val Summary: List<KeyValue>)
