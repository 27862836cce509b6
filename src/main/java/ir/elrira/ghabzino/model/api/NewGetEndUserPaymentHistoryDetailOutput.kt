/*
 * Holds one page of PaymentObject entries plus totals, and re-exposes each PascalCase field
 * through a lowercase getter.
 */
package ir.elrira.ghabzino.model.api

data class NewGetEndUserPaymentHistoryDetailOutput(
    val PaymentObjects: List<PaymentObject>?,
    val TotalAmount: Long,
    val TotalBillsCount: Long,
    val TotalPageCount: Long
) {
    /**
     * JvmName is required here: this getter and the one for PaymentObjects would both compile to
     * getPaymentObjects, which would clash.
     */
    @get:JvmName("paymentObjects") val paymentObjects get() = PaymentObjects
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
    @get:JvmName("totalBillsCount") val totalBillsCount get() = TotalBillsCount
    @get:JvmName("totalPageCount") val totalPageCount get() = TotalPageCount
}
