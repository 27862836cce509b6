/*
 * Holds an annual toll payment's detail response.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput(
    val PaymentObject: CarAnnualTollPaymentObject,
    val TotalAmount: Long,
    val TotalBillsCount: Long,
) {
    /**
     * JvmName keeps these getters from clashing with the capitalized properties' identical
     * getPaymentObject and getTotalAmount.
     */
    @get:JvmName("paymentObject") val paymentObject get() = PaymentObject
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
}
