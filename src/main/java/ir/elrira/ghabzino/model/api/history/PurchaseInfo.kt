/*
 * Holds the details of a purchase recorded in payment history, such as a top-up: line, operator,
 * SIM type, product, amount and a key-value summary, with display-name labels.
 */
package ir.elrira.ghabzino.model.api.history

import ir.elrira.ghabzino.model.api.inquiry.topup.TopUpGetProductsList
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

data class PurchaseInfo(
    val Amount: Long,
    val Description: String,
    val LineNumber: String,
    val Operator: String,
    val OperatorShowName: String,
    val Product: TopUpGetProductsList.TopUpProduct,
    val ProductCode: String,
    val Service: String,
    val ServiceShowName: String,
    val SimType: String,
    val SimTypeShowName: String,
    val Summary: List<KeyValue>,
    val TraceNumber: String,
    val TransactionDateTime: String,
    val Type: String,
    val TypeIcon: String,
    val TypeShowName: String
)
