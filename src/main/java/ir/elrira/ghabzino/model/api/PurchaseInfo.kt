/*
 * Holds one top-up purchase record as PascalCase constructor fields, with Summary as key-value
 * pairs, and exposes seven of those fields again under lowercase names.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

data class PurchaseInfo(
    val Amount: Long,
    val Description: String,
    val LineNumber: String,
    val Operator: String,
    val OperatorShowName: String,
    val Product: TopUpProduct,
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
) {
    /**
     * Amount and amount would both compile to a JVM getter named getAmount, so JvmName renames
     * this one to amount(). The same holds for each alias below: none has a backing field, and
     * each only returns its constructor property.
     */
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("lineNumber") val lineNumber get() = LineNumber
    @get:JvmName("operatorShowName") val operatorShowName get() = OperatorShowName
    @get:JvmName("product") val product get() = Product
    @get:JvmName("productCode") val productCode get() = ProductCode
    @get:JvmName("simTypeShowName") val simTypeShowName get() = SimTypeShowName
    @get:JvmName("summary") val summary get() = Summary
}
