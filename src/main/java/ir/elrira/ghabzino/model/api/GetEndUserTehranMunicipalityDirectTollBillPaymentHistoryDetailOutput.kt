/*
 * Carries a toll payment detail result, with lowercase accessors over two of its fields.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput(
    val PaymentObject: TehranMunicipalityPaymentObject,
    val TotalAmount: Long,
    val TotalBillsCount: Long
) {
    /**
     * JvmName keeps this getter from clashing with the getPaymentObject getter.
     */
    @get:JvmName("paymentObject") val paymentObject get() = PaymentObject
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
}
