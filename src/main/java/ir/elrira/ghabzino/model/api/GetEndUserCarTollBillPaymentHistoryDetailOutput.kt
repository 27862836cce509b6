/*
 * Toll payment detail response: payment object, amount, fee, totals and bill count.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCarTollBillPaymentHistoryDetailOutput(
    val PaymentObject: CarTollPaymentObject,
    val Amount: Long,
    val TotalFee: Long,
    val TotalAmount: Long,
    val TotalBillsCount: Long,
)
